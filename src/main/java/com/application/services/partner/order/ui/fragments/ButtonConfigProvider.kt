package com.application.services.partner.order.ui.fragments

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

/** The refund sheet's confirm button: base margins at the sides and bottom. */
object ButtonConfigProvider : Function1<LayoutConfigData, Unit> {
    override fun invoke(layoutConfigData: LayoutConfigData) {
        layoutConfigData.marginBottom = R.dimen.sushi_spacing_base
        layoutConfigData.marginStart = R.dimen.sushi_spacing_base
        layoutConfigData.marginEnd = R.dimen.sushi_spacing_base
    }
}
