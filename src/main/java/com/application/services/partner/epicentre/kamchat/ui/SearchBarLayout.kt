package com.application.services.partner.epicentre.kamchat.ui

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

/** The margins of the manager chats' search bar: inset from the page's sides, a little space below. */
object SearchBarLayout {
    val layoutConfig: LayoutConfigData.() -> Unit = {
        marginStart = R.dimen.sushi_spacing_page_side
        marginEnd = R.dimen.sushi_spacing_page_side
        marginBottom = R.dimen.sushi_spacing_mini
    }
}
