package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Image-text v2 type 41; a tap on its button hands the button to an [Interaction]. */
class V2ImageTextSnippetType41View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType41> {

    var currentData: V2ImageTextSnippetDataType41? = null
        private set

    override fun setData(t: V2ImageTextSnippetDataType41?) {
        currentData = t
    }

    /** What the screen hears from image-text v2 type 41. */
    interface Interaction {
        fun onZV2ImageTextSnippetType41ButtonClicked(data: ButtonData?)
    }
}
