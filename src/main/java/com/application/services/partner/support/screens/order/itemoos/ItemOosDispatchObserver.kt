package com.application.services.partner.support.screens.order.itemoos

import androidx.lifecycle.Observer
import com.application.services.partner.support.databinding.RaiseTicketBinding
import com.application.services.partner.support.screens.raiseticketbs.TicketAttachmentUpdater

/** The attachment picked for the ticket (null once cleared): its name is shown beside the delete action. */
class ItemOosDispatchObserver(private val binding: RaiseTicketBinding) : Observer<String?> {

    override fun onChanged(value: String?) {
        binding.root.post(TicketAttachmentUpdater(binding, value))
    }
}
