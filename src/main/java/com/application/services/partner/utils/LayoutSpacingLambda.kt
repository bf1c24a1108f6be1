/*
 * A function object that sets the base spacing as the bottom and start paddings and the macro
 * spacing as the top padding, leaving the end padding as it was.
 */
package com.application.services.partner.utils

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

object LayoutSpacingLambda: (LayoutConfigData) -> Unit {
    override fun invoke(layoutConfigData: LayoutConfigData) {
        layoutConfigData.paddingBottom = R.dimen.sushi_spacing_base
        layoutConfigData.paddingTop = R.dimen.sushi_spacing_macro
        layoutConfigData.paddingStart = R.dimen.sushi_spacing_base
      }
}
