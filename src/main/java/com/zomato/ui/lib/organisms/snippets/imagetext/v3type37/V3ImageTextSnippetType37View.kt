package com.zomato.ui.lib.organisms.snippets.imagetext.v3type37

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Image-text v3 type 37; a tap hands the bound data to its interaction. */
class V3ImageTextSnippetType37View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetType37ClickData> {

    var currentData: V3ImageTextSnippetType37ClickData? = null
        private set

    override fun setData(t: V3ImageTextSnippetType37ClickData?) {
        currentData = t
    }

    /** What the screen hears from image-text v3 type 37. */
    interface Interaction {
        fun onZV3ImageTextSnippetType37Click(actionSnippetInteractionData: V3ImageTextSnippetType37ClickData?)
    }
}
