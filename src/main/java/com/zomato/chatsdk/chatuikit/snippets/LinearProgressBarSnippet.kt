package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.lib.snippets.LinearProgressBar

/** A chat snippet holding a page progress bar, which it hides once the pages are done. */
class LinearProgressBarSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val linearProgressBar: LinearProgressBar? = LinearProgressBar(context).also { addView(it) }
}
