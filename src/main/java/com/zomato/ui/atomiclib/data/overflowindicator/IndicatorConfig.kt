package com.zomato.ui.atomiclib.data.overflowindicator

/**
 * How a pager's indicator looks: its type (0 dots, 1 dashes, 2 coloured dots), the pager's
 * auto-scroll time, and the coloured dots' colours.
 */
data class IndicatorConfig(
    val indicatorType: Int = 0,
    val autoScrollTime: Long? = null,
    val colorList: List<Int>? = null
)
