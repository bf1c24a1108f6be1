package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Multiline text snippet type 9; its bottom container's button goes to [listener]. */
class MultilineTextType9View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: MultilineTextType9Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<MultilineTextSnippetDataType9> {

    var data: MultilineTextSnippetDataType9? = null
        private set

    override fun setData(t: MultilineTextSnippetDataType9?) {
        data = t
    }
}

/** What the screen hears from multiline text snippet type 9. */
interface MultilineTextType9Listener {
    fun onMultilineTextSnippetType9ButtonClicked(button: ButtonData?)
}
