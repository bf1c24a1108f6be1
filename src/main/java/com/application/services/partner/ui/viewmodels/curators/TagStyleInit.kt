package com.application.services.partner.ui.viewmodels.curators

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

/** A tag's text: micro side paddings and nano top and bottom paddings inside its pill. */
object TagStyleInit : (LayoutConfigData) -> Unit {
    override fun invoke(config: LayoutConfigData) {
        config.paddingStart = R.dimen.sushi_spacing_micro
        config.paddingEnd = R.dimen.sushi_spacing_micro
        config.paddingTop = R.dimen.sushi_spacing_nano
        config.paddingBottom = R.dimen.sushi_spacing_nano
    }
}
