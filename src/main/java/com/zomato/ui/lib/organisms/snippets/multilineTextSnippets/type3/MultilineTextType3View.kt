package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Multiline text snippet type 3; its button goes to [listener] with the snippet's data. */
class MultilineTextType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: MultilineTextType3Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<MultilineTextSnippetType3Data> {

    var data: MultilineTextSnippetType3Data? = null
        private set

    override fun setData(t: MultilineTextSnippetType3Data?) {
        data = t
    }
}

/** What the screen hears from multiline text snippet type 3. */
interface MultilineTextType3Listener {
    fun onMultilineTextSnippetType3ButtonClicked(data: MultilineTextSnippetType3Data?)
}
