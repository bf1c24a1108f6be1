package com.elsavo.app.v2.utilities

/** Names the supplies module's events report. */
object AnalyticsConstants {

    /** The page an event happened on. */
    enum class PageName(val value: String) {
        Shop("SHOP"),
    }
}
