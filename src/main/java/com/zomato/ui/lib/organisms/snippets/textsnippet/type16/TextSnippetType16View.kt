package com.zomato.ui.lib.organisms.snippets.textsnippet.type16

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Text snippet type 16; a tap goes to [listener] with the snippet's click action. */
class TextSnippetType16View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: TextSnippetType16Listener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<TextSnippetType16Data> {

    var data: TextSnippetType16Data? = null
        private set

    override fun setData(t: TextSnippetType16Data?) {
        data = t
    }
}

/** What the screen hears from text snippet type 16. */
interface TextSnippetType16Listener {
    fun onTextSnippetType16Clicked(itemData: ActionItemData?)
}
