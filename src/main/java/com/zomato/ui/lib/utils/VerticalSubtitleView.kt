/*
 * A vertical LinearLayout that creates its three HorizontalSubtitleView rows with it and exposes
 * them as fields for callers to fill.
 */
package com.zomato.ui.lib.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** Up to three subtitle rows, one under another (see populateSubtitleLayout). */
class VerticalSubtitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val firstRow = HorizontalSubtitleView(context)
    val secondRow = HorizontalSubtitleView(context)
    val thirdRow = HorizontalSubtitleView(context)

    init {
        orientation = VERTICAL
        // Added in this order, so firstRow sits on top and thirdRow at the bottom.
        addView(firstRow)
        addView(secondRow)
        addView(thirdRow)
    }
}
