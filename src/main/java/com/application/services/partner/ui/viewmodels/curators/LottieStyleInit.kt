package com.application.services.partner.ui.viewmodels.curators

import com.application.services.partner.R

import com.application.services.uikit.utils.LayoutConfigData

/** The banner's animation: a base gap after it, before the texts. */
object LottieStyleInit : (LayoutConfigData) -> Unit {
    override fun invoke(config: LayoutConfigData) {
        config.marginEnd = R.dimen.sushi_spacing_base
    }
}
