package com.zomato.ui.lib.organisms.snippets.imagetext.v2type47

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2

/** Image-text v2 type 47's restaurant card; a tap on the card goes to [interaction]. */
class V2ImageTextSnippetType47View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    /** What the screen hears from image-text v2 type 47. */
    interface Interaction {
        fun onZV2ImageTextSnippetType47ResCardClick(snippet: V2ImageTextSnippetDataType2?)
    }
}
