/*
 * Forwards each CTA action it receives to the bottom sheet's handleCtaClick, acting as a
 * one-argument callback.
 */
package com.elsavo.app.v2.popup.widgetbottomsheet

import com.elsavo.app.hpuikit.models.CTAAction
import kotlin.jvm.internal.Lambda

class CtaActionObserver(val bottomSheet: WidgetBottomSheet) : Lambda<Unit>(1), Function1<CTAAction, Unit> {
    override fun invoke(ctaAction: CTAAction) {
        bottomSheet.handleCtaClick(ctaAction)
    }
}
