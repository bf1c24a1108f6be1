/*
 * Applies each emitted tape selection state to the fragment. Pending one-time events are consumed,
 * and the item list is submitted to the adapter each time.
 */
package com.application.services.partner.support.screens.tapes.tapesize

import android.os.Bundle
import com.application.services.partner.support.screens.tapes.TapeSelectionState
import com.application.services.partner.support.screens.tapes.unitselection.TapeUnitSelectionBottomSheet
import kotlinx.coroutines.flow.FlowCollector

class TapeSizeStateCollector(
    private val fragment: TapeSizeSelectionFragment,
) : FlowCollector<TapeSelectionState> {
    override suspend fun emit(value: TapeSelectionState) {
        // A non-null result from consume() marks a pending close event, which pops the fragment
        // off its parent's back stack.
        if (value.closeEvent.consume() != null) {
            fragment.parentFragmentManager.popBackStack()
        }
        if (value.orderConfirmationEvent.consume() != null) {
            // The empty result is set before popping, so a listener registered on the parent
            // fragment manager under this key receives it.
            fragment.parentFragmentManager.setFragmentResult("tape_selection_order_confirmation", Bundle())
            fragment.parentFragmentManager.popBackStack()
        }
        // The items are submitted even when a pop was requested earlier in this same emission.
        fragment.adapter.submitList(value.items)
        if (value.unitSelectionEvent.consume() != null) {
            // The bottom sheet is shown through the child fragment manager under the tag
            // "TapeUnitSelectionBottomSheet".
            TapeUnitSelectionBottomSheet().show(
                fragment.childFragmentManager,
                "TapeUnitSelectionBottomSheet"
            )
        }
    }
}
