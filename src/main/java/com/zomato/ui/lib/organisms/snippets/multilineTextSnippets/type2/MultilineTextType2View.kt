package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Multiline text snippet type 2; a tap on it, or on its sticky container's button, goes to [listener]. */
class MultilineTextType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: MultilineTextType2Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<MultilineTextSnippetDataType2> {

    var snippetData: MultilineTextSnippetDataType2? = null
        private set

    override fun setData(t: MultilineTextSnippetDataType2?) {
        snippetData = t
    }
}

/** What the screen hears from multiline text snippet type 2. */
interface MultilineTextType2Listener {
    fun onMultilineType2BottomContainerButtonClick(data: ButtonData?)
    fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?)
}
