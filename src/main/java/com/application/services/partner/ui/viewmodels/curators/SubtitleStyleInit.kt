package com.application.services.partner.ui.viewmodels.curators

import com.application.services.partner.R
import com.application.services.partner.data.model.UiObject
import com.application.services.uikit.utils.LayoutConfigData

/** The banner's subtitle: base side paddings, and a micro gap under it when a second line follows. */
class SubtitleStyleInit(private val uiObject: UiObject) : (LayoutConfigData) -> Unit {
    override fun invoke(config: LayoutConfigData) {
        config.paddingStart = R.dimen.sushi_spacing_base
        config.paddingEnd = R.dimen.sushi_spacing_base
        if (!uiObject.subtitle1.isNullOrBlank()) config.marginBottom = R.dimen.sushi_spacing_micro
    }
}
