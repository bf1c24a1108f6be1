/*
 * Zero-argument callback that dismisses the renderer's popup window when one exists, returning
 * Unit.
 */
package com.application.services.partner.order.ui.viewrenderers

import kotlin.jvm.internal.Lambda

class DismissPopupLambda(
    val popupHolder: ComplaintItemRenderer
): Function0<Any>, Lambda<Any>(0) {
    override fun invoke(): Any {
        popupHolder.popupWindow?.dismiss()
        return Unit
    }
}
