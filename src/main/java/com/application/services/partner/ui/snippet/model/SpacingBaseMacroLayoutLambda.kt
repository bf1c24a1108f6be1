/*
 * Layout callback that applies base horizontal padding and macro vertical padding, as dimen
 * resource ids, and leaves the margins unchanged.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

val spacingBaseMacroLayoutLambda: (LayoutConfigData) -> Unit = {
    it.paddingStart = R.dimen.sushi_spacing_base
    it.paddingEnd = R.dimen.sushi_spacing_base
    it.paddingTop = R.dimen.sushi_spacing_macro
    it.paddingBottom = R.dimen.sushi_spacing_macro
}
