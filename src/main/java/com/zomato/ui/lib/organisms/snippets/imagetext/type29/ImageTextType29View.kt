package com.zomato.ui.lib.organisms.snippets.imagetext.type29

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** An item of image-text type 29's list ([itemData]); a tap hands the item to a [Listener]. */
class ImageTextType29View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var itemData: ImageTextSnippetDataType29? = null

    /** What the screen hears from an item of the list. */
    interface Listener {
        fun onType29ItemClicked(data: ImageTextSnippetDataType29?)
    }
}
