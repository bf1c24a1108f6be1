package com.elsavo.app.v2.utilities

import com.elsavo.app.v2.widgets.HPWidgetConfig

/** A copy of this list for a list's adapter, which then doesn't change as the page changes its own list. */
fun List<HPWidgetConfig>.toWidgetList(): List<HPWidgetConfig> = DimensionUtils.copyOf(this)
