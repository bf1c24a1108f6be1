package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.application.services.partner.R

/** A one-line divider in the palette's separator grey. */
open class ZSeparator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_grey_200))
    }

    fun setSeparatorColor(color: Int) {
        setBackgroundColor(color)
    }
}
