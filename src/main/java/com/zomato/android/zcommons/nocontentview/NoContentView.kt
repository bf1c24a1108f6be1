package com.zomato.android.zcommons.nocontentview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The commons kit's empty and error page view, as the camera screen's binding holds it. */
open class NoContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
