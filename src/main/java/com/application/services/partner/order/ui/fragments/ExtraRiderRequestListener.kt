/*
 * Click handler that asks for an extra rider by calling requestExtraRider on the sheet with true.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View

class ExtraRiderRequestListener(private val sheet: ExtraRiderBottomSheet) : Function1<View, Unit> {
    override fun invoke(view: View) {
        ExtraRiderBottomSheet.requestExtraRider(sheet, true)
    }
}
