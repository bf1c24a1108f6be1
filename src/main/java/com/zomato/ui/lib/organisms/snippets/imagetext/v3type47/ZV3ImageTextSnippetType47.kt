package com.zomato.ui.lib.organisms.snippets.imagetext.v3type47

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Image-text snippet v3 type 47; a tap goes to [interaction] with the snippet's click action. */
class ZV3ImageTextSnippetType47 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ZV3ImageTextSnippetType47Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType47> {

    var currentData: V3ImageTextSnippetDataType47? = null
        private set

    override fun setData(t: V3ImageTextSnippetDataType47?) {
        currentData = t
    }
}

/** What the screen hears from image-text snippet v3 type 47. */
interface ZV3ImageTextSnippetType47Interaction {
    fun onV3Type47Clicked(data: ActionItemData?)
}
