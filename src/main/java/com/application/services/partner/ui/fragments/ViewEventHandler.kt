package com.application.services.partner.ui.fragments

import androidx.lifecycle.Observer
import com.application.services.uikit.utils.ViewUtils2

/** Shows the server sheet's messages (its actions' answers) while the sheet has a context. */
class ViewEventHandler(private val fragment: GenericBottomSheetFragment) : Observer<String> {
    override fun onChanged(value: String) {
        fragment.context?.let { ViewUtils2.showToast(it, value) }
    }
}
