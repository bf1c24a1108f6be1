package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * A chat text message: its text ([messageTextView]) and a "read more" link ([readMoreView]) that shows once laid out
 * when the text fills the line limit of [snippetData].
 */
class ChatTextSnippet(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    val messageTextView = ZTextView(context).also { addView(it) }

    val readMoreView: View? = ZTextView(context).also {
        it.visibility = View.GONE
        addView(it)
    }

    var snippetData: ChatTextSnippetData? = null

    init {
        orientation = VERTICAL
    }
}

/** What a chat text message shows: the lines its text takes before "read more" shows (null for the default). */
data class ChatTextSnippetData(val maxLines: Int? = null)
