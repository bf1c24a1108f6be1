/*
 * Lambda-style configurator that gives a layout config the base spacing as its padding and as its
 * bottom, start and end margins.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object HeaderBgProvider : Function1<LayoutConfigData, Unit> {
    override fun invoke(layoutConfigData: LayoutConfigData) {
        layoutConfigData.setPaddings(R.dimen.sushi_spacing_base)
        // These fields hold dimension resource ids, not pixel sizes, and the top margin is left
        // unchanged.
        layoutConfigData.marginBottom = R.dimen.sushi_spacing_base
        layoutConfigData.marginStart = R.dimen.sushi_spacing_base
        layoutConfigData.marginEnd = R.dimen.sushi_spacing_base
    }
}
