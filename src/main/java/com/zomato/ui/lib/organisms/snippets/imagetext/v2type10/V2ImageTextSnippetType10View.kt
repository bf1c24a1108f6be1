package com.zomato.ui.lib.organisms.snippets.imagetext.v2type10

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Image-text v2 type 10's card with a bottom button; its taps go to [interaction] (the card's listener, and its
 * bottom button). Only what the click groups call is here.
 */
class V2ImageTextSnippetType10View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction : ImageTextV2Type10Snippet.ImageTextV2Type10Listener {
        fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?)
    }
}
