package com.zomato.ui.lib.organisms.snippets.imagetext.type17

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView

/** Image-text type 17's card; a tap hands its data to [interaction]. */
class ImageTextSnippetType17View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : ImageTitleCardView<ImageTextSnippetDataType17>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onImageTextType17Click(data: ImageTextSnippetDataType17?)
    }

    /** The bound card, as the kit's click listener reads it. */
    val data: ImageTextSnippetDataType17? get() = currentData

    override fun onCardClicked(data: ImageTextSnippetDataType17) {
        interaction?.onImageTextType17Click(data)
    }
}
