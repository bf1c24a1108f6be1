package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The chat's tabs snippet: a tap on it goes to its interaction with the snippet's data ([snippetData], its action). */
class ChatSDKTabsSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Told of the snippet tapped. */
    interface Interaction {
        fun onSnippetClicked(data: ActionItemData?)
    }

    private var interaction: Interaction? = null
    var snippetData: ActionItemData? = null

    fun getInteraction(): Interaction? = interaction

    fun setInteraction(interaction: Interaction?) {
        this.interaction = interaction
    }
}
