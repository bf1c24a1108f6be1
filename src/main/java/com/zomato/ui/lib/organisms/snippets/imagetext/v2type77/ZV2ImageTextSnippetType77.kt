package com.zomato.ui.lib.organisms.snippets.imagetext.v2type77

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Image-text snippet v2 type 77; a tap goes to [interaction] with the snippet's data. */
class ZV2ImageTextSnippetType77 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ZV2ImageTextSnippetType77Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ZV2ImageTextSnippetDataType77> {

    var currentData: ZV2ImageTextSnippetDataType77? = null
        private set

    override fun setData(t: ZV2ImageTextSnippetDataType77?) {
        currentData = t
    }
}

/** What the screen hears from image-text snippet v2 type 77. */
interface ZV2ImageTextSnippetType77Interaction {
    fun handleV2ImageTextSnippetType77Interaction(snippetInteraction: ZV2ImageTextSnippetDataType77?)
}
