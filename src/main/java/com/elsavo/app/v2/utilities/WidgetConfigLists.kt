package com.elsavo.app.v2.utilities

import com.elsavo.app.v2.widgets.HPWidgetConfig

/** A copy of the list with a copy of each config, which a screen changes without touching the list shown. */
fun List<HPWidgetConfig>.copy(): List<HPWidgetConfig> = map { it.copy() }

/** The list's configs without its empty slots, as the widget adapter takes them. */
fun List<HPWidgetConfig?>.asConfigs(): List<HPWidgetConfig> = filterNotNull()
