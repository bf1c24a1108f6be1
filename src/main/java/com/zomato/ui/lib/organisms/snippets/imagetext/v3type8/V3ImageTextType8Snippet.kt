package com.zomato.ui.lib.organisms.snippets.imagetext.v3type8

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** The v3 image-text snippet, type 8; taps on it and on its button go to its listener. */
class V3ImageTextType8Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetType8Data> {

    var itemData: V3ImageTextSnippetType8Data? = null
        private set

    override fun setData(t: V3ImageTextSnippetType8Data?) {
        itemData = t
    }

    /** What the screen hears from the snippet. */
    interface V3ImageTextType8Listener {
        fun onV3ImageTextSnippetType8ItemButtonClicked(data: ButtonData?)
        fun onV3ImageTextSnippetType8ItemClicked(data: ActionItemData?)
    }
}
