package com.elsavo.app.v2.popup.widgetbottomsheet

import com.elsavo.app.v2.notification.utilities.RedirectionController
import kotlin.jvm.internal.Lambda

/**
 * Passes each redirection request to RedirectionController.redirect, with the bottom sheet as host.
 */
class RedirectionObserver(val bottomSheet: WidgetBottomSheet) : Lambda<Unit>(1), Function1<RedirectionController.RedirectionRequest, Unit> {
    override fun invoke(redirectionRequest: RedirectionController.RedirectionRequest) {
        RedirectionController.redirect(bottomSheet, redirectionRequest)
    }
}
