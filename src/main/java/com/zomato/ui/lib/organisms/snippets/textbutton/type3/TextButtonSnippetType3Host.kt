package com.zomato.ui.lib.organisms.snippets.textbutton.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Text-button snippet type 3; taps on the snippet and on its button go to [listener]. */
class TextButtonSnippetType3Host @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: TextButtonSnippetType3Listener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<TextButtonSnippetType3Data> {

    var data: TextButtonSnippetType3Data? = null
        private set

    override fun setData(t: TextButtonSnippetType3Data?) {
        data = t
    }
}

/** What the screen hears from text-button snippet type 3. */
interface TextButtonSnippetType3Listener {
    fun onTextButtonType3Clicked(data: ActionItemData?)
    fun onTextButtonType3ButtonClicked(data: ActionItemData?)
}
