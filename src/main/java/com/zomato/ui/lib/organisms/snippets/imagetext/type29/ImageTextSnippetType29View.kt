package com.zomato.ui.lib.organisms.snippets.imagetext.type29

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Image-text snippet type 29; a tap on its bottom button hands the button's click action to an [Interaction]. */
class ImageTextSnippetType29View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType29> {

    var currentData: ImageTextSnippetDataType29? = null
        private set

    override fun setData(t: ImageTextSnippetDataType29?) {
        currentData = t
    }

    /** What the screen hears from image-text snippet type 29. */
    interface Interaction {
        fun onType29ButtonClicked(action: ActionItemData?)
    }
}
