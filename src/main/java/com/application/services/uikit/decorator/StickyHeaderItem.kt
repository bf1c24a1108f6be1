package com.application.services.uikit.decorator

/** A list item that can stay pinned at the top of its list while the rows under it scroll. */
interface StickyHeaderItem {
    val isSticky: Boolean
}
