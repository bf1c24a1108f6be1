package com.elsavo.app.hpuikit.molecule

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The cart's checkout bar: its button's tap goes to [onCheckoutClick]. */
class HPCartCheckoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var onCheckoutClick: (() -> Unit)? = null
}
