/*
 * Handles a tap on the upload control by launching the view model's attachment picker intent
 * through the sheet's result launcher. It then tracks an analytics event that carries the screen
 * name, the res id from preferences, and the sheet's order, issue, sub-issue and subject
 * arguments.
 */
package com.application.services.partner.support.screens.raiseticketbs

import android.view.View

import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.utils.AppPreferences

class UploadAttachmentTapListener(
    private val sheet: RaiseTicketBottomSheet
) : (View) -> Unit {

    override fun invoke(view: View) {
        with(sheet) {
            // If the launcher is null, no picker opens, but the event below is still tracked.
            resultLauncher?.launch(viewModel.createAttachmentPickerIntent(), null)
            AnalyticsEvent2(
                "upload_attachment_tap",
                arrayOf(
                    "support_raise_ticket_bottom_sheet",
                    AppPreferences.getResId(),
                    arguments?.getString("support_order_id"),
                    arguments?.getString("support_issue"),
                    arguments?.getString("support_sub_issue"),
                    arguments?.getString("support_subject")
                )
            ).track()
        }
    }
}
