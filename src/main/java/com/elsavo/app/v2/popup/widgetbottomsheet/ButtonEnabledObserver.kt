/*
 * Mirrors each enabled flag it receives onto the bottom sheet's primary CTA button.
 */
package com.elsavo.app.v2.popup.widgetbottomsheet

import kotlin.jvm.internal.Lambda

class ButtonEnabledObserver(val bottomSheet: WidgetBottomSheet) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(enabled: Boolean) {
        bottomSheet.binding.primaryCtaButton.isEnabled = enabled
    }
}
