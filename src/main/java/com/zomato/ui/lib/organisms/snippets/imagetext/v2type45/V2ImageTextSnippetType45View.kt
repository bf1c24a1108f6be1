package com.zomato.ui.lib.organisms.snippets.imagetext.v2type45

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Image-text v2 type 45; a tap on its header goes to [interaction] with the bound data. */
class V2ImageTextSnippetType45View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType45> {

    var currentData: V2ImageTextSnippetDataType45? = null
        private set

    override fun setData(t: V2ImageTextSnippetDataType45?) {
        currentData = t
    }

    /** What the screen hears from image-text v2 type 45. */
    interface Interaction {
        fun onZV2ImageTextSnippetType45Clicked(snippet: V2ImageTextSnippetDataType45?)
    }
}
