package com.zomato.ui.lib.organisms.snippets.imagetext.type32

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView

/** Image-text type 32's card on its background colour; a tap reports the card. */
class Type32View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var type32Listener: Type32Listener? = null
) : ImageTitleCardView<ImageTextSnippetDataType32>(context, attrs, defStyleAttr) {
    /** The card's own padding (the gallery pads a card that draws no background of its own). */
    fun setContainerPadding(start: Int, top: Int, end: Int, bottom: Int) {
        setPaddingRelative(start, top, end, bottom)
    }

    override fun onCardClicked(data: ImageTextSnippetDataType32) {
        type32Listener?.onImageTextType32Click(data)
    }

    override fun setData(t: ImageTextSnippetDataType32?) {
        super.setData(t)
        setBackgroundColor(t?.bgColor?.let { ViewUtils2.getColorInt(context, it) } ?: 0)
    }

    interface Type32Listener {
        fun onImageTextType32Click(data: ImageTextSnippetDataType32)
    }
}
