/*
 * Sets the start and end padding to base spacing and the bottom padding to macro spacing on a
 * LayoutConfigData, used as a function passed to apply.
 */
package com.application.services.partner.ui.fragments

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object SpacingConfigurator : (LayoutConfigData) -> Unit {
    override fun invoke(config: LayoutConfigData) {
        config.apply {
            paddingStart = R.dimen.sushi_spacing_base
            paddingEnd = R.dimen.sushi_spacing_base
            paddingBottom = R.dimen.sushi_spacing_macro
        }
    }
}
