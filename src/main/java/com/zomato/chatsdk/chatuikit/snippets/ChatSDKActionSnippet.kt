package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A chat snippet with one action: a tap goes to [interaction] with the snippet's [actionData]. */
class ChatSDKActionSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Told of the snippet's action tapped. */
    interface Interaction {
        fun onActionClicked(actionData: ActionItemData?)
    }

    var interaction: Interaction? = null
    var actionData: ActionItemData? = null
}
