package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Multiline text snippet type 1; its button goes to [listener] with the button's action and the snippet's data. */
class MultilineTextType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: MultilineTextType1Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<MultilineTextSnippetDataType1> {

    var data: MultilineTextSnippetDataType1? = null
        private set

    override fun setData(t: MultilineTextSnippetDataType1?) {
        data = t
    }
}

/** What the screen hears from multiline text snippet type 1. */
interface MultilineTextType1Listener {
    fun onMultilineButtonClicked(buttonData: ActionItemData?, data: MultilineTextSnippetDataType1?)
}
