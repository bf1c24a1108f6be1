/*
 * Works as the click action for the continue button on the unit selection sheet. It opens the
 * order confirmation sheet on the same fragment manager, then logs a tap event that carries the
 * tape size text and the selected unit label.
 */
package com.application.services.partner.support.screens.tapes.unitselection

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.support.screens.tapes.orderconfirmation.TapeOrderConfirmationBottomSheet
import com.application.services.partner.utils.AppPreferences

class ContinueClickHandler(
    private val sheet: TapeUnitSelectionBottomSheet
) : (View) -> Unit {
    override fun invoke(view: View) {

        TapeOrderConfirmationBottomSheet().show(sheet.parentFragmentManager, "TapeOrderConfirmationBottomSheet")
        // Both sheet values are read through ?. calls, so a destroyed binding or a missing view
        // model puts null entries in the array instead of throwing.
        AnalyticsEvent2(
            "tape_unit_selection_continue_tap",
            arrayOf(
                "tape_unit_input_screen",
                AppPreferences.getResId(),
                sheet.binding?.tapeSizeText?.text?.toString(),
                sheet.viewModel?.selectedUnitLabel()
            )
        ).track()
    }

}
