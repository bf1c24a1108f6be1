/*
 * Holds a receiver lambda that sets fixed padding: base at start and end, and macro at top and
 * bottom whatever the content.
 */
package com.application.services.partner.screens.troubleshoot

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

val DEFAULT: LayoutConfigData.() -> Unit = {
    paddingStart = R.dimen.sushi_spacing_base
    paddingEnd = R.dimen.sushi_spacing_base
    paddingTop = R.dimen.sushi_spacing_macro
    paddingBottom = R.dimen.sushi_spacing_macro
}
