package com.zomato.ui.lib.organisms.snippets.imagetext.type41

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8ClickListener
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView

/** Image-text type 41's card (the plain card: image, title, subtitle); a tap goes through the merged accordion click group (case 17) to [listener]. */
class ImageTextType41Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: ImageTextType41Listener? = null
) : ImageTitleCardView<ImageTextSnippetDataType41>(context, attrs, defStyleAttr) {
    /** The bound card, as the merged click group reads it. */
    val data: ImageTextSnippetDataType41? get() = currentData

    init {
        setOnClickListener(AccordionSnippetType8ClickListener(this, 17))
    }

    interface ImageTextType41Listener {
        fun onImageTextType41Click(data: ImageTextSnippetDataType41?)
    }
}
