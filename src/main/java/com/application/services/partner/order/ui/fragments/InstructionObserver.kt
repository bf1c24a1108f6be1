package com.application.services.partner.order.ui.fragments

import androidx.lifecycle.Observer
import com.application.services.partner.data.Resource
import com.application.services.partner.order.databinding.OrderInstructionsItemBinding

/**
 * The instruction card's confirmation in flight ([branch] 7 of the merged observer the card names): the
 * confirm button is off while the confirmation is sent and on again when it failed.
 */
class InstructionObserver(
    private val binding: OrderInstructionsItemBinding,
    private val branch: Int,
) : Observer<Resource.ResourceStatus> {
    override fun onChanged(value: Resource.ResourceStatus) {
        if (branch != 7) return
        when (value) {
            Resource.ResourceStatus.LOADING -> binding.confirmInstructionBtn.isEnabled = false
            Resource.ResourceStatus.ERROR -> binding.confirmInstructionBtn.isEnabled = true
            else -> Unit
        }
    }
}
