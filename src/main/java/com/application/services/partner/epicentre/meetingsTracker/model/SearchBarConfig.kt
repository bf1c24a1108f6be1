package com.application.services.partner.epicentre.meetingsTracker.model

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

/** The margins of the meeting screens' search bar: inset from the page's sides. */
object SearchBarConfig {
    val defaultConfig: LayoutConfigData.() -> Unit = {
        marginStart = R.dimen.sushi_spacing_page_side
        marginEnd = R.dimen.sushi_spacing_page_side
        marginBottom = R.dimen.sushi_spacing_mini
    }
}
