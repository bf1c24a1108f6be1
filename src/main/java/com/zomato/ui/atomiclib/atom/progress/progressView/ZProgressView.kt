package com.zomato.ui.atomiclib.atom.progress.progressView

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The kit's indeterminate loader (a spinning circle), tinted by its host through its indeterminate drawable. */
open class ZProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle
) : ProgressBar(context, attrs, defStyleAttr) {
    init {
        isIndeterminate = true
    }
}
