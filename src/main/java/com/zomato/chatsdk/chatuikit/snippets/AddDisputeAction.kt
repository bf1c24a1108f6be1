package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A chat message's "add a dispute" action: its tap asks the chat screen to add one ([setListener]). */
class AddDisputeAction @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /** What the chat screen does with the tap. */
    interface Listener {
        fun onAdd()
    }

    private var listener: Listener? = null

    fun getListener(): Listener? = listener

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    companion object
}
