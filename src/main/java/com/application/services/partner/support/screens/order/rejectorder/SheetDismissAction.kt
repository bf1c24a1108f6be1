/*
 * Zero-argument callback that passes a dialog dismissal on to the sheet's listener, if one is set.
 */
package com.application.services.partner.support.screens.order.rejectorder

import kotlin.jvm.internal.Lambda

class SheetDismissAction(val sheet: SupportRejectOrderBottomSheet) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        sheet.listener?.onDialogDismissed()
    }
}
