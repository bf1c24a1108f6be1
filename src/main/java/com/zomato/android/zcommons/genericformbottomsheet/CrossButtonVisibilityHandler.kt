/*
 * Shows or hides the sheet's cross button together with its container, as a one-argument function
 * object that takes the show flag.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import kotlin.jvm.internal.Lambda

class CrossButtonVisibilityHandler(
    private val sheet: GenericFormBottomSheet
) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(showCross: Boolean) {
        if (showCross) {
            sheet.crossButtonContainer.visibility = View.VISIBLE
            sheet.crossButton.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden container takes up no layout space.
            sheet.crossButtonContainer.visibility = View.GONE
            sheet.crossButton.visibility = View.GONE
        }
    }
}
