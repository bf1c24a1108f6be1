package com.zomato.ui.lib.organisms.snippets.imagetext.v3type28

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Image-text snippet v3 type 28; a tap goes to [interaction] with the snippet's click action. */
class ZV3ImageTextSnippetType28 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ZV3ImageTextSnippetType28Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType28> {

    var currentData: V3ImageTextSnippetDataType28? = null
        private set

    override fun setData(t: V3ImageTextSnippetDataType28?) {
        currentData = t
    }
}

/** What the screen hears from image-text snippet v3 type 28. */
interface ZV3ImageTextSnippetType28Interaction {
    fun onV3ImageTextSnippetType28Click(data: ActionItemData?)
}
