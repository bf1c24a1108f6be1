/*
 * Layout callback that sets base start and end margins and base top padding, stored as dimen
 * resource ids rather than pixels.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

val spacingBaseAllLayoutLambda: (LayoutConfigData) -> Unit = {
    it.marginStart = R.dimen.sushi_spacing_base
    it.marginEnd = R.dimen.sushi_spacing_base
    it.paddingTop = R.dimen.sushi_spacing_base
}
