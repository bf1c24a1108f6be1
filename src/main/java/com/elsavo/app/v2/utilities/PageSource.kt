package com.elsavo.app.v2.utilities

/** The page a widget was built for, which its taps and impressions report. */
enum class PageSource(val value: String) {
    Shop("SHOP"),
}
