package com.application.services.uikit.customviews.indicator

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The row of page dots under a horizontal rail, as layouts and bindings name it. */
class CircleIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
