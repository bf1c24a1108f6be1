package com.application.services.partner.support.screens.tapes.orderconfirmation

import android.view.View

/** The summary sheet's button: places the order of the packs picked. */
class ActionClickListener(private val sheet: TapeOrderConfirmationBottomSheet) : (View) -> Unit {
    override fun invoke(view: View) {
        sheet.viewModel?.placeOrder()
    }
}
