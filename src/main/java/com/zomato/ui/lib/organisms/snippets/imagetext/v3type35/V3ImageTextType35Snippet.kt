package com.zomato.ui.lib.organisms.snippets.imagetext.v3type35

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Image-text snippet v3 type 35; a tap on it, or on its button, goes to [interaction]. */
class V3ImageTextType35Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: V3ImageTextType35Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType35> {

    var currentData: V3ImageTextSnippetDataType35? = null
        private set

    override fun setData(t: V3ImageTextSnippetDataType35?) {
        currentData = t
    }
}

/** What the screen hears from image-text snippet v3 type 35. */
interface V3ImageTextType35Interaction {
    fun onV3ImageTextSnippetType35Clicked(type: V3ImageTextSnippetDataType35?)
    fun onV3ImageTextSnippetType35ButtonClicked(clickAction: ActionItemData?)
}
