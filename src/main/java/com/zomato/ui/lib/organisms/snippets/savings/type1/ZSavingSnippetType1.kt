package com.zomato.ui.lib.organisms.snippets.savings.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Saving snippet type 1; a tap on its bottom container goes to [listener] with the button's action. */
class ZSavingSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: ZSavingSnippetType1Listener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ZSavingSnippetDataType1> {

    var data: ZSavingSnippetDataType1? = null
        private set

    override fun setData(t: ZSavingSnippetDataType1?) {
        data = t
    }
}

/** What the screen hears from saving snippet type 1. */
interface ZSavingSnippetType1Listener {
    fun onSavingsSnippetBottomContainerClicked(actionItemData: ActionItemData?, snippetData: ZSavingSnippetDataType1?)
}
