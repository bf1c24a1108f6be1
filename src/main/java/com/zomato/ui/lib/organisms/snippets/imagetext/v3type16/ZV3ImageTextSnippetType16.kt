package com.zomato.ui.lib.organisms.snippets.imagetext.v3type16

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Image-text snippet v3 type 16; its button goes to [interaction] with the snippet's data. */
class ZV3ImageTextSnippetType16 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ZV3ImageTextSnippetType16Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType16> {

    var currentData: V3ImageTextSnippetDataType16? = null
        private set

    override fun setData(t: V3ImageTextSnippetDataType16?) {
        currentData = t
    }
}

/** What the screen hears from image-text snippet v3 type 16. */
interface ZV3ImageTextSnippetType16Interaction {
    fun onV3ImageTextSnippetType16ButtonClick(type: V3ImageTextSnippetDataType16?)
}
