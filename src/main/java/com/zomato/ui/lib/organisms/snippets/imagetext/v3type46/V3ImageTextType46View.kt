package com.zomato.ui.lib.organisms.snippets.imagetext.v3type46

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Image-text snippet v3 type 46; a tap goes to [listener] with the snippet's click action. */
class V3ImageTextType46View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: V3ImageTextType46Listener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType46> {

    var data: V3ImageTextSnippetDataType46? = null
        private set

    override fun setData(t: V3ImageTextSnippetDataType46?) {
        data = t
    }
}

/** What the screen hears from image-text snippet v3 type 46. */
interface V3ImageTextType46Listener {
    fun onZV3ImageTextSnippetType46Clicked(actionSnippetInteractionData: ActionItemData?)
}
