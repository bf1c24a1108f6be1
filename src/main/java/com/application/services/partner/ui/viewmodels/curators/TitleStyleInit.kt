package com.application.services.partner.ui.viewmodels.curators

import com.application.services.partner.R
import com.application.services.partner.data.model.UiObject
import com.application.services.uikit.utils.LayoutConfigData

/** The banner's title: base side paddings, and a micro gap under it when a subtitle follows. */
class TitleStyleInit(private val uiObject: UiObject) : (LayoutConfigData) -> Unit {
    override fun invoke(config: LayoutConfigData) {
        config.paddingStart = R.dimen.sushi_spacing_base
        config.paddingEnd = R.dimen.sushi_spacing_base
        if (!uiObject.subTitle.isNullOrBlank()) config.marginBottom = R.dimen.sushi_spacing_micro
    }
}
