package com.zomato.ui.lib.organisms.snippets.progress.type1

import android.content.Context
import android.widget.FrameLayout
import android.widget.ProgressBar

/** The progress type 1 row: a horizontal bar, animated by the kit's deferred action (a SnippetAnimation). */
class ProgressType1Holder(context: Context) : FrameLayout(context) {

    val progressView = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).also { addView(it) }
}
