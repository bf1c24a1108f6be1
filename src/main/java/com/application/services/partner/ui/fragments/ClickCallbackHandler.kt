package com.application.services.partner.ui.fragments

import androidx.lifecycle.Observer

/** The server sheet closes once the screen that opened it has answered a "callback" action. */
class ClickCallbackHandler(private val fragment: GenericBottomSheetFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        fragment.dismissAllowingStateLoss()
    }
}
