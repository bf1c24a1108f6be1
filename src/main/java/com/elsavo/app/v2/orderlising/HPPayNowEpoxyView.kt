package com.elsavo.app.v2.orderlising

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The orders page's pay-now row: a tap goes to the [OnPayNowClick] the page sets. */
class HPPayNowEpoxyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** What the row's tap does, and its label. */
    interface OnPayNowClick {
        val text: String
        fun onPayNowClick()
    }

    fun setOnPayNowClick(listener: OnPayNowClick) {
        contentDescription = listener.text
        setOnClickListener { listener.onPayNowClick() }
    }
}
