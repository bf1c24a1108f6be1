/*
 * Layout callback that sets only start padding, to the base spacing dimen resource id.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

val spacingBaseLayoutLambda: (LayoutConfigData) -> Unit = {
    it.paddingStart = R.dimen.sushi_spacing_base
}
