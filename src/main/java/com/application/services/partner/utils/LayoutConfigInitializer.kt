/*
 * Singleton function object that sets a LayoutConfigData's gravity and uses a spacing dimension
 * resource id as its top margin.
 */
package com.application.services.partner.utils

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData
import kotlin.jvm.internal.Lambda

object LayoutConfigInitializer : Lambda<Unit>(1), (LayoutConfigData) -> Unit {
    override fun invoke(it: LayoutConfigData) {
        it.gravity = 17
        it.marginTop = R.dimen.sushi_spacing_macro
    }
}
