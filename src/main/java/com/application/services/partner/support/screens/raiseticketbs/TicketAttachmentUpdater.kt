/*
 * Runnable that shows an attachment name in the raise-ticket sheet. When the name is null or
 * blank, it hides both the name and its delete action instead. INVISIBLE keeps their layout space,
 * so the rest of the sheet does not shift.
 */
package com.application.services.partner.support.screens.raiseticketbs

import android.view.View
import com.application.services.partner.support.databinding.RaiseTicketBinding

class TicketAttachmentUpdater(
    private val binding: RaiseTicketBinding,
    private val text: String?
) : Runnable {
    override fun run() {
        binding.run {
            raiseTicketAttachmentName.text = text
            raiseTicketAttachmentName.visibility = if (text.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
            raiseTicketAttachmentDeleteAction.visibility = if (text.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
        }
    }
}
