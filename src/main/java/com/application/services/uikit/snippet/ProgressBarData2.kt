package com.application.services.uikit.snippet

/**
 * A bar's progress (out of 100, none when absent), its track colour and the colours of its filled
 * part (one colour, or a gradient over several), as colour ints.
 */
data class ProgressBarData2(
    val progress: Int? = null,
    val bgColor: Int = 0,
    val progressColors: List<Int> = emptyList()
)
