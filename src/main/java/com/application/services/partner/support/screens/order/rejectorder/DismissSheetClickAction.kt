/*
 * Click handler that closes the reject-order sheet with dismissAllowingStateLoss, so it does not
 * throw after the host's state has been saved.
 */
package com.application.services.partner.support.screens.order.rejectorder

import android.view.View

class DismissSheetClickAction(val sheet: SupportRejectOrderBottomSheet) : (View) -> Unit {
    override fun invoke(p1: View) {
        sheet.dismissAllowingStateLoss()
    }
}
