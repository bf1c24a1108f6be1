package com.elsavo.app.utility

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The supplies pages' own toolbar, as the order list places it; its back tap hides it before the page closes. */
open class HPToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /** The step posted once the toolbar is laid out: it is measured and laid out again. */
        @JvmStatic
        fun onPosted(toolbar: HPToolbarView) = toolbar.requestLayout()
    }
    /** Its back tap runs [onBack]. */
    fun setBackClickListener(onBack: () -> Unit) = setOnClickListener { onBack() }
}
