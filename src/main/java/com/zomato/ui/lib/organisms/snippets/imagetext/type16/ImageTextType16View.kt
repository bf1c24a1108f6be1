/*
 * Adapts the shared image-title card to type 16 data: a tap arrives through onCardClicked with the
 * bound card and goes to type16Listener, and it is dropped when no listener is set.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type16

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView

/** Image-text type 16's card; a tap reports the card. */
class ImageTextType16View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var type16Listener: ImageTextType16Listener? = null
) : ImageTitleCardView<ImageTextSnippetDataType16>(context, attrs, defStyleAttr) {
    override fun onCardClicked(data: ImageTextSnippetDataType16) {
        type16Listener?.onImageTextType16Click(data)
    }

    /**
     * Unlike type 11's callback, the card here is non-null, which matches what onCardClicked
     * passes.
     */
    interface ImageTextType16Listener {
        fun onImageTextType16Click(data: ImageTextSnippetDataType16)
    }
}
