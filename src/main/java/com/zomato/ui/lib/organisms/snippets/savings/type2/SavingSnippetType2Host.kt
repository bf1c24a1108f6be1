package com.zomato.ui.lib.organisms.snippets.savings.type2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Saving snippet type 2; its bottom button goes to [listener] with the button's action. */
class SavingSnippetType2Host @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: SavingSnippetType2Listener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ZSavingSnippetDataType2> {

    var snippetData: ZSavingSnippetDataType2? = null
        private set

    override fun setData(t: ZSavingSnippetDataType2?) {
        snippetData = t
    }
}

/** What the screen hears from saving snippet type 2. */
interface SavingSnippetType2Listener {
    fun onZSavingSnippetType2BottomButtonClicked(data: ActionItemData?)
}
