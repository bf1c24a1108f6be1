package com.application.services.partner.epicentre.meetingsTracker.model

import com.application.services.uikit.utils.LayoutConfigData

/** The meetings list's layout defaults: its search bar sits as the meeting screens' search bars do. */
object MeetingsLayoutDefaults {
    val DEFAULT: LayoutConfigData.() -> Unit = SearchBarConfig.defaultConfig
}
