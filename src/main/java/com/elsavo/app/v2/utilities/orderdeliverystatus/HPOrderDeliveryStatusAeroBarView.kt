package com.elsavo.app.v2.utilities.orderdeliverystatus

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The supplies aerobar's order delivery status view. */
class HPOrderDeliveryStatusAeroBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The step posted once the bar is laid out: it is measured and laid out again. */
    fun onPosted() = requestLayout()
}
