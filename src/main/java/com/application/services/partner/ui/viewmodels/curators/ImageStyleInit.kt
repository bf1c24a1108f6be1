package com.application.services.partner.ui.viewmodels.curators

import com.application.services.partner.R
import com.application.services.partner.data.model.UiObject
import com.application.services.uikit.utils.LayoutConfigData

/**
 * The banner card: the side margins of the list's [layoutConfigData] (base when none), and a macro
 * gap above it when tags stand over it.
 */
class ImageStyleInit(
    private val layoutConfigData: LayoutConfigData?,
    private val uiObject: UiObject
) : (LayoutConfigData) -> Unit {
    override fun invoke(config: LayoutConfigData) {
        config.marginStart = layoutConfigData?.marginStart ?: R.dimen.sushi_spacing_base
        config.marginEnd = layoutConfigData?.marginEnd ?: R.dimen.sushi_spacing_base
        if (!uiObject.tagList.isNullOrEmpty()) config.marginTop = R.dimen.sushi_spacing_macro
    }
}
