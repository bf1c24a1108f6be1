/*
 * Click handler that cancels the extra-rider request by calling requestExtraRider on the sheet
 * with false.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View

class ExtraRiderCancelListener(private val sheet: ExtraRiderBottomSheet) : Function1<View, Unit> {
    override fun invoke(view: View) {
        ExtraRiderBottomSheet.requestExtraRider(sheet, false)
    }
}
