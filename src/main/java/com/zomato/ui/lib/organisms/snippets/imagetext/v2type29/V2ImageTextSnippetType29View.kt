package com.zomato.ui.lib.organisms.snippets.imagetext.v2type29

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Image-text v2 type 29's card; a tap hands its data to [interaction]. Only what the click groups call is here. */
class V2ImageTextSnippetType29View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?)
    }
}
