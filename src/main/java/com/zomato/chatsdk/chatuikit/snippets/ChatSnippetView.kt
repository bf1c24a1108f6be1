package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A chat snippet's view. */
class ChatSnippetView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    companion object {
        /** The step posted once the snippet is laid out: it is measured and laid out again. */
        @JvmStatic
        fun runDeferredAction(view: ChatSnippetView) = view.requestLayout()
    }
}
