/*
 * Function object that sets a LayoutConfigData's top and start padding to the base spacing
 * dimension resource.
 */
package com.application.services.partner.utils

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

internal object LayoutConfigInitializer2 : (LayoutConfigData) -> Unit {
    override fun invoke(config: LayoutConfigData) {
        config.paddingTop = R.dimen.sushi_spacing_base
        config.paddingStart = R.dimen.sushi_spacing_base
    }
}
