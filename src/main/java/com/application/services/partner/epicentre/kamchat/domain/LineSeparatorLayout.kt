package com.application.services.partner.epicentre.kamchat.domain

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

/** The margins of the line between two manager chats: inset from the page's sides. */
object LineSeparatorLayout {
    val layoutConfig: LayoutConfigData.() -> Unit = {
        marginStart = R.dimen.sushi_spacing_page_side
        marginEnd = R.dimen.sushi_spacing_page_side
    }
}
