/*
 * Clears the sheet's current attachment in its view model, then hides and empties the attachment
 * name and hides the delete action.
 */
package com.application.services.partner.support.screens.raiseticketbs

import android.view.View

import com.application.services.partner.support.databinding.RaiseTicketBinding

class ClearAttachmentClickListener(
    private val sheet: RaiseTicketBottomSheet,
    private val binding: RaiseTicketBinding
) : (View) -> Unit {

    override fun invoke(view: View) {
        with(sheet) {
            viewModel.clearAttachment()
            binding?.raiseTicketAttachmentName?.apply {
                visibility = View.INVISIBLE
                // The text is emptied as well as hidden, so no stale file name remains if the
                // field is shown again.
                setText("")
            }
            binding?.raiseTicketAttachmentDeleteAction?.visibility = View.INVISIBLE
        }
    }
}
