package com.zomato.ui.lib.organisms.snippets.timer.type2

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Timer snippet type 2's view; its button goes to [interaction] with the button's action and [snippetData]. */
class TimerSnippetType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    /** The bound timer snippet. */
    var snippetData: TimerSnippetDataType2? = null

    interface Interaction {
        fun onButtonClicked(actionData: ActionItemData?, data: TimerSnippetDataType2?)
    }
}
