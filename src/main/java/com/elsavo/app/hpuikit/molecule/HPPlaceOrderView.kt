package com.elsavo.app.hpuikit.molecule

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The supplies kit's HPPlaceOrderView as the data-bound layouts place it: the pay bar, taking taps only while its
 * status is Enabled.
 */
open class HPPlaceOrderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Loading and Disabled take no taps; Enabled does. */
    fun setStatus(status: Status) {
        isEnabled = status is Status.Enabled
    }

    sealed class Status {
        object Disabled : Status()
        object Enabled : Status()
        object Loading : Status()
    }
}
