package com.elsavo.app.hpuikit.molecule

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The orders page's pay-now bar: its button's tap goes to [onPayNowClick], its checkbox's changes to
 * [onPayNowChecked] while [isListenerActive] (off while the bar sets the checkbox itself).
 */
class HPOrdersPayNowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var onPayNowClick: (() -> Unit)? = null
    var onPayNowChecked: ((Boolean) -> Unit)? = null
    var isListenerActive = true

    /** The bar's state, as its page sets it. */
    sealed class Status {
        object Disabled : Status()
        object Enabled : Status()
        object Loading : Status()
    }
}
