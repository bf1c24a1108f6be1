package com.zomato.android.zcommons.genericHeaderFragmentComponents

/** The collapsing header's state, so its collapse and expand listeners hear only changes. */
class HeaderConfig {
    var isCollapsed: Boolean = false
}
