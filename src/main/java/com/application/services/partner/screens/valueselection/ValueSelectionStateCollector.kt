/*
 * Applies each emitted ValueSelectionState to the sheet by submitting its list to the adapter,
 * then setting up the two buttons. The size check is made before submission and travels to
 * SheetActionRunnable as the submission callback.
 */
package com.application.services.partner.screens.valueselection

import com.application.services.uikit.utils.ViewUtils2
import com.zomato.sushilib.atoms.buttons.SushiButton
import kotlinx.coroutines.flow.FlowCollector

class ValueSelectionStateCollector<T>(private val sheet: ValueSelectBottomSheet) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // This cast is unchecked, so any emitted value that isn't a ValueSelectionState throws
        // ClassCastException.
        value as ValueSelectionState
        val oldList = sheet.adapter?.currentList
        // A null old list counts as a size change.
        val isListSizeSame = oldList != null && oldList.size == value.uiList.size
        sheet.adapter?.submitList(value.uiList, SheetActionRunnable(isListSizeSame, sheet))
        (sheet.binding?.playPauseButton as? SushiButton)?.apply {
            ViewUtils2.setEnabled(this, value.isActionButtonEnabled)
            // Text from the sheet's button text flow overrides the state's text.
            setText(sheet.buttonTextFlow.value ?: value.actionButtonText)
            setButtonType(value.primaryButton?.buttonType ?: 0)
        }
        (sheet.binding?.positionText as? SushiButton)?.apply {
            ViewUtils2.bindText(this, value.secondaryButton?.text)
            ViewUtils2.setEnabled(this, value.isActionButtonEnabled)
            setButtonType(value.secondaryButton?.buttonType ?: 1)
        }
    }

}
