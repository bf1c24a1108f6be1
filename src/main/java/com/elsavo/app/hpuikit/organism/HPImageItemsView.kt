package com.elsavo.app.hpuikit.organism

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The supplies kit's HPImageItemsView as the data-bound layouts place it; its screens give it their members when they join.
 */
open class HPImageItemsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
