package com.zomato.ui.lib.organisms.snippets.imagetext.v3type58

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Image-text snippet v3 type 58; a tap goes to [interaction] with the snippet's data. */
class ZV3ImageTextSnippetType58 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ZV3ImageTextSnippetType58Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType58> {

    var currentData: V3ImageTextSnippetDataType58? = null
        private set

    override fun setData(t: V3ImageTextSnippetDataType58?) {
        currentData = t
    }
}

/** What the screen hears from image-text snippet v3 type 58. */
interface ZV3ImageTextSnippetType58Interaction {
    fun onZV3ImageTextSnippetType58Clicked(type: V3ImageTextSnippetDataType58?)
}
