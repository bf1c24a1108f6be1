package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Multiline text snippet type 4; its button goes to [listener] with the button's click action. */
class MultilineTextSnippetType4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: MultilineTextSnippetType4Listener? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    /** The names of the right container's two states. */
    val firstState: String = STATE_FIRST
    val secondState: String = STATE_SECOND

    companion object {
        const val STATE_FIRST = "first_state"
        const val STATE_SECOND = "second_state"
    }
}

/** What the screen hears from multiline text snippet type 4. */
interface MultilineTextSnippetType4Listener {
    fun handleMultilineTextSnippetType4ClickAction(actionData: ActionItemData?)
}
