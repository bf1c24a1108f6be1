package com.application.services.partner.support.screens.tapes.orderconfirmation

import android.view.View
import com.application.services.partner.support.screens.tapes.TapeSelectionState
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import kotlinx.coroutines.flow.FlowCollector

/**
 * Draws the order summary sheet from the flow's state: its rows, where the tapes go, the progress while the order is
 * sent; the sheet closes once the order is placed.
 */
class TapeStateCollector(private val sheet: TapeOrderConfirmationBottomSheet) : FlowCollector<TapeSelectionState> {
    override suspend fun emit(value: TapeSelectionState) {
        val binding = sheet.binding ?: return
        (binding.summaryRv.adapter as? ListAdapter)?.submitList(value.summary)
        binding.infoText.text = value.address?.let { "Delivering to $it. Tap to change." } ?: "Add a delivery address"
        binding.bottomProgressContainer.visibility = if (value.isSubmitting) View.VISIBLE else View.GONE
        binding.actionButton.isEnabled = !value.isSubmitting && value.address != null
        if (value.orderId != null) sheet.dismissAllowingStateLoss()
    }
}
