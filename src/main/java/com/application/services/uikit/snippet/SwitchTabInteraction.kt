package com.application.services.uikit.snippet

/** Hears a SwitchTabView's tab taps, with its data already marking the tapped tab selected. */
interface SwitchTabInteraction {
    fun onTabSelected(data: SwitchTabData?)
}
