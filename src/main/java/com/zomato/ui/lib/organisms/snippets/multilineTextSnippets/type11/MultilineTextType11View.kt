package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Multiline text snippet type 11; a tap goes to [listener] with the snippet's data. */
class MultilineTextType11View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: MultilineTextType11Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<MultilineTextSnippetDataType11> {

    var data: MultilineTextSnippetDataType11? = null
        private set

    override fun setData(t: MultilineTextSnippetDataType11?) {
        data = t
    }
}

/** What the screen hears from multiline text snippet type 11. */
interface MultilineTextType11Listener {
    fun onMultiLineTextSnippetType11Clicked(data: MultilineTextSnippetDataType11?)
}
