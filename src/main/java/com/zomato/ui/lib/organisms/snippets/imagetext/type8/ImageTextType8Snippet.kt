package com.zomato.ui.lib.organisms.snippets.imagetext.type8

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8ClickListener
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView

/** Image-text type 8's card (the plain card: image, title, subtitle); a tap goes through the merged accordion click group (case 20) to [listener]. */
class ImageTextType8Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: ImageTextType8Listener? = null
) : ImageTitleCardView<ImageTextSnippetDataType8>(context, attrs, defStyleAttr) {
    /** The bound card, as the merged click group reads it. */
    val data: ImageTextSnippetDataType8? get() = currentData

    init {
        setOnClickListener(AccordionSnippetType8ClickListener(this, 20))
    }

    interface ImageTextType8Listener {
        fun onImageTextType8Click(data: ImageTextSnippetDataType8?)
    }
}
