/*
 * Text-change callback that enables the raise-ticket button only while the input holds
 * non-whitespace text; for example, "   " keeps it disabled.
 */
package com.application.services.partner.support.screens.raiseticketbs

import com.application.services.partner.support.databinding.RaiseTicketBinding
import com.application.services.uikit.utils.setEnabledState

class RaiseTicketButtonToggle(private val binding: RaiseTicketBinding) : (String) -> Unit {
    override fun invoke(text: String) {
        binding.raiseTicketActionButton.setEnabledState(text.isNotBlank())
    }
}
