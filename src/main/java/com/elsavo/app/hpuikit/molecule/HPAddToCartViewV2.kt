package com.elsavo.app.hpuikit.molecule

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The supplies kit's HPAddToCartViewV2 as the data-bound layouts place it; its screens give it their members when they join.
 */
open class HPAddToCartViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
