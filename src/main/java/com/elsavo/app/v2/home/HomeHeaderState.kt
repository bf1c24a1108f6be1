package com.elsavo.app.v2.home

/** What the user did to the home's header while the app runs: closing its sub-header card keeps it closed. */
object HomeHeaderState {
    @JvmStatic
    var subHeaderClosed: Boolean = false
}
