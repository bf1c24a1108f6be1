package com.zomato.ui.lib.organisms.snippets.imagetext.type31

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView

/** Image-text type 31's card; a tap reports the card. */
class ImageTextType31Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    type31Listener: ImageTextType31Listener? = null
) : ImageTitleCardView<ImageTextSnippetDataType31>(context, attrs, defStyleAttr) {
    var listener: ImageTextType31Listener? = type31Listener

    /** The bound card, as the merged accordion click group reads it. */
    val data: ImageTextSnippetDataType31? get() = currentData

    override fun onCardClicked(data: ImageTextSnippetDataType31) {
        listener?.onImageTextType31Click(data)
    }

    interface ImageTextType31Listener {
        fun onImageTextType31Click(data: ImageTextSnippetDataType31?)
    }
}
