package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Text snippet type 10; a tap goes to [interaction] with the snippet's data. */
class TextSnippetType10View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: TextSnippetType10Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<TextSnippetType10Data> {

    var data: TextSnippetType10Data? = null
        private set

    override fun setData(t: TextSnippetType10Data?) {
        data = t
    }
}

/** What the screen hears from text snippet type 10. */
interface TextSnippetType10Interaction {
    fun onTextSnippetType10Clicked(data: TextSnippetType10Data?)
}
