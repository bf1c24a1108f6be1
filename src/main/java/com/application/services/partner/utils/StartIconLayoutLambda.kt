package com.application.services.partner.utils

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

/** The start icon's spacing in a header card: the base spacing before and above it (dimension resource ids). */
object StartIconLayoutLambda : (LayoutConfigData) -> Unit {
    override fun invoke(layoutConfigData: LayoutConfigData) {
        layoutConfigData.paddingTop = R.dimen.sushi_spacing_base
        layoutConfigData.paddingStart = R.dimen.sushi_spacing_base
    }
}
