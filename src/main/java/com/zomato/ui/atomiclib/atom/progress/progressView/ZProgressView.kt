package com.zomato.ui.atomiclib.atom.progress.progressView

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The kit's round loading spinner (a button shows it while its action loads). */
open class ZProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleSmall
) : ProgressBar(context, attrs, defStyleAttr)
