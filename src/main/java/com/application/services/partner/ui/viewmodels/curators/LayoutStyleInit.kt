package com.application.services.partner.ui.viewmodels.curators

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

/** The tag row: the side margins of the list's [layoutConfigData], and a macro gap above it. */
class LayoutStyleInit(private val layoutConfigData: LayoutConfigData) : (LayoutConfigData) -> Unit {
    override fun invoke(config: LayoutConfigData) {
        config.marginStart = layoutConfigData.marginStart
        config.marginEnd = layoutConfigData.marginEnd
        config.marginTop = R.dimen.sushi_spacing_macro
    }
}
