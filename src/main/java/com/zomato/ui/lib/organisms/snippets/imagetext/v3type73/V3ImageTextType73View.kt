package com.zomato.ui.lib.organisms.snippets.imagetext.v3type73

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Image-text snippet v3 type 73; a tap goes to [listener] with the snippet's click action. */
class V3ImageTextType73View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Type73Listener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType73> {

    companion object {
        /** Lays the snippet out again (posted once its children have changed size). */
        @JvmStatic
        fun relayout(view: V3ImageTextType73View) {
            view.requestLayout()
        }
    }

    var data: V3ImageTextSnippetDataType73? = null
        private set

    override fun setData(t: V3ImageTextSnippetDataType73?) {
        data = t
    }
}

/** What the screen hears from image-text snippet v3 type 73. */
interface Type73Listener {
    fun onV3ImageTextType73Clicked(clickAction: ActionItemData?)
}
