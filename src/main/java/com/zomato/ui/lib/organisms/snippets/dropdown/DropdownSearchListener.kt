package com.zomato.ui.lib.organisms.snippets.dropdown

import com.application.services.partner.R
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.lib.utils.MultiAutoCompleteTextView

/** Keeps the snippet's open flag and its arrow icon in step with the suggestion list shown or hidden. */
class DropdownSearchListener(val snippet: MultiSelectDropdownSnippet) : MultiAutoCompleteTextView.VisibilityListener {
    override fun onVisibilityChanged(listener: Boolean?) {
        snippet.isOpen = listener == true
        snippet.rightIconView?.text =
            AtomicInitHolder.getString(if (snippet.isOpen) R.string.icon_up_triangle else R.string.icon_down_triangle)
    }
}
