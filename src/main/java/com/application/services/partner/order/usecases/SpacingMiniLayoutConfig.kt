/*
 * Layout config lambda for a compact element: mini horizontal and micro vertical padding, base
 * margins on the top and start, and a macro margin at the end.
 */
package com.application.services.partner.order.usecases

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

val SpacingMiniLayoutConfig: LayoutConfigData.() -> Unit = {
    paddingStart = R.dimen.sushi_spacing_mini
    paddingEnd = R.dimen.sushi_spacing_mini
    paddingTop = R.dimen.sushi_spacing_micro
    paddingBottom = R.dimen.sushi_spacing_micro
    marginStart = R.dimen.sushi_spacing_base
    marginEnd = R.dimen.sushi_spacing_macro
    marginTop = R.dimen.sushi_spacing_base
}
