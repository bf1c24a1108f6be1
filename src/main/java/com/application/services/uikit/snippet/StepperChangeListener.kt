package com.application.services.uikit.snippet

import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.zomato.ui.atomiclib.molecules.ZStepper

/**
 * A cart row's stepper taps, handed to the list listener as the row's step change ("increment" or
 * "decrement") with the item bound at tap time; a + past the maximum changes nothing.
 */
class StepperChangeListener(
    private val holder: BindingViewHolder<DownloadReportingViewModel>,
    private val delegate: CartItemDelegate,
) : ZStepper.StepperInterface {
    override fun onIncrement() = report("increment")

    override fun onDecrement() = report("decrement")

    override fun onIncrementFail() {}

    private fun report(type: String) {
        holder.item?.let { delegate.listener.onSnippetStepChanged(it, holder.bindingAdapterPosition, type) }
    }
}
