package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Multiline text snippet type 10; a tap goes to [interaction] with the snippet's data. */
class MultilineTextSnippetType10View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: MultilineTextSnippetType10Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<MultilineTextSnippetDataType10> {

    var data: MultilineTextSnippetDataType10? = null
        private set

    override fun setData(t: MultilineTextSnippetDataType10?) {
        data = t
    }
}

/** What the screen hears from multiline text snippet type 10. */
interface MultilineTextSnippetType10Interaction {
    fun onMultiLineTextSnippetType10Clicked(data: MultilineTextSnippetDataType10?)
}
