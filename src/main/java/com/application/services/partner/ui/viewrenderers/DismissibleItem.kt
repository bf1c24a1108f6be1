package com.application.services.partner.ui.viewrenderers

/** A list row whose bottom separator can be hidden, e.g. the last row of a group. */
interface DismissibleItem {
    fun hideSeparator()
}
