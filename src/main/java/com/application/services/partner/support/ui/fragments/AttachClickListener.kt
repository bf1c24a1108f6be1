package com.application.services.partner.support.ui.fragments

import android.view.View

/** The ticket page's attach button: opens the file picker, whose answer the page's view model keeps. */
class AttachClickListener(private val fragment: SalesforceTicketDetailFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val viewModel = fragment.viewModel ?: return
        fragment.feedbackLauncher?.launch(viewModel.createAttachmentPickerIntent())
    }
}
