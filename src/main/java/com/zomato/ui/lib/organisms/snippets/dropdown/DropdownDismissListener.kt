package com.zomato.ui.lib.organisms.snippets.dropdown

import android.widget.AutoCompleteTextView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.init.AtomicInitHolder

/** The suggestion list closed: the snippet is no longer open and its arrow points down again. */
class DropdownDismissListener(val snippet: MultiSelectDropdownSnippet) : AutoCompleteTextView.OnDismissListener {
    override fun onDismiss() {
        snippet.isOpen = false
        snippet.rightIconView?.text = AtomicInitHolder.getString(R.string.icon_down_triangle)
    }
}
