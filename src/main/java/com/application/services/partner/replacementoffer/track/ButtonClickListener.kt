/*
 * Click handler for the tracking screen's primary button: it forwards the button's click action to
 * the fragment's listHelper, and does nothing when the action is null.
 */
package com.application.services.partner.replacementoffer.track

import android.view.View
import com.application.services.uikit.utils.ButtonData

internal class ButtonClickListener(
    private val fragment: ReplacementOfferTrackingFragment,
    private val buttonData: ButtonData
) : (View) -> Unit {
    override fun invoke(view: View) {
        buttonData.clickAction?.let { clickAction ->
            fragment.listHelper.handleClickAction(clickAction)
        }
    }
}
