/*
 * Layout callback that sets base start and end margins and a loose bottom margin, all as dimen
 * resource ids.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

val spacingBaseLooseLayoutLambda: (LayoutConfigData) -> Unit = {
    it.marginStart = R.dimen.sushi_spacing_base
    it.marginEnd = R.dimen.sushi_spacing_base
    it.marginBottom = R.dimen.sushi_spacing_loose
}
