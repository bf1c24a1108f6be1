/*
 * Draws each TapeSelectionState onto the unit selection sheet. Either event closes the sheet. The
 * header comes from the tape at selectedIndex, the units are submitted to the list, and the
 * continue button is disabled while a submit is in progress.
 */
package com.application.services.partner.support.screens.tapes.unitselection

import com.application.services.partner.support.model.responses.SupportMenuItem
import com.application.services.partner.support.screens.tapes.TapeSelectionState
import com.application.services.partner.utils.StringUtils
import com.application.services.uikit.utils.ViewUtils2
import kotlinx.coroutines.flow.FlowCollector

class UnitSelectionCollector(
    private val sheet: TapeUnitSelectionBottomSheet
) : FlowCollector<TapeSelectionState> {

    override suspend fun emit(value: TapeSelectionState) {
        if (value.dismissEvent.getContentIfNotHandled() != null) {
            sheet.dismissAllowingStateLoss()
        }
        if (value.finishEvent.getContentIfNotHandled() != null) {
            sheet.dismissAllowingStateLoss()
        }

        // getOrNull leaves the header as it was when selectedIndex is out of range, for example -1
        // or an index into an empty tapes list.
        val currentTape = value.tapes.getOrNull(value.selectedIndex)
        if (currentTape != null) {
            sheet.binding?.tapeSizeText?.text = currentTape.title
            sheet.binding?.tapeTextSubtitle?.text =
                ((currentTape.data as? List<*>)?.firstOrNull() as SupportMenuItem?)?.title

            sheet.binding?.tapeImage?.let { imageView ->
                ViewUtils2.loadImage(imageView, StringUtils.getImageUrl(currentTape.imageUrl))
            }

        }
        // Runs even without a valid tape, so the list keeps matching value.units.
        sheet.adapter.submitList(value.units)

        sheet.binding?.actionButton?.let {
            ViewUtils2.setEnabled(it, !value.isSubmitting)
        }
    }
}
