/*
 * Optional size, stroke width and text sizes for a score progress view, all null by default.
 */
package com.application.services.uikit.snippet

data class MenuScoreProgressViewUIData(
    val width: Int? = null,
    val height: Int? = null,
    val progressTitleTextSize: Float? = null,
    val strokeWidth: Float? = null,
    val progressTextSize: Float? = null,
    val maxScoreTextSize: Float? = null
)
