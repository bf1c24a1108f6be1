package com.application.services.partner.support.ui.fragments

import android.text.Editable
import android.text.TextWatcher

/** The ticket page's message box: the send button is enabled only while there is something to send. */
class PhotoResultObserver(private val fragment: SalesforceTicketDetailFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.binding?.ivSend?.isEnabled = !s.isNullOrBlank()
    }
}
