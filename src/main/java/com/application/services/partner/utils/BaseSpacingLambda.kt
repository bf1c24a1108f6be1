/*
 * A reusable function object that applies the base spacing dimension as the paddings of a layout
 * config.
 */
package com.application.services.partner.utils

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object BaseSpacingLambda: (LayoutConfigData) -> Unit {
    override fun invoke(layoutConfigData: LayoutConfigData) {
        layoutConfigData.setPaddings(R.dimen.sushi_spacing_base)
          }
}
