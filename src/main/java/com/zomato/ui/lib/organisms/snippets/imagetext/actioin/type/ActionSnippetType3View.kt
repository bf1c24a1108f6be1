package com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType3Data

/** Action snippet type 3; a tap on its button goes to [interaction]. */
class ActionSnippetType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ActionSnippetType3Data> {

    var currentData: ActionSnippetType3Data? = null
        private set

    override fun setData(t: ActionSnippetType3Data?) {
        currentData = t
    }

    /** What the screen hears from action snippet type 3. */
    interface Interaction {
        fun onActionSnippetType3ButtonClick(actionData: ActionItemData?)
    }
}
