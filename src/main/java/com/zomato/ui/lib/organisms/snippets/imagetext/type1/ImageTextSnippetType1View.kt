package com.zomato.ui.lib.organisms.snippets.imagetext.type1

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView

/** Image-text type 1's card; a tap hands its data to [interaction]. */
class ImageTextSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : ImageTitleCardView<ImageTextSnippetDataType1>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onImageTextType1Click(data: ImageTextSnippetDataType1?)
    }

    /** The bound card, as the kit's click listener reads it. */
    val imageTextData: ImageTextSnippetDataType1? get() = currentData

    override fun onCardClicked(data: ImageTextSnippetDataType1) {
        interaction?.onImageTextType1Click(data)
    }
}
