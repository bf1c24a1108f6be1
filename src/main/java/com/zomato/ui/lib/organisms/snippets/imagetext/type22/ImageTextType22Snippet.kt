package com.zomato.ui.lib.organisms.snippets.imagetext.type22

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8ClickListener
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView

/** Image-text type 22's card (the plain card: image, title, subtitle); a tap goes through the merged accordion click group (case 13) to [listener]. */
class ImageTextType22Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: ImageTextType22Listener? = null
) : ImageTitleCardView<ImageTextSnippetDataType22>(context, attrs, defStyleAttr) {
    /** The bound card, as the merged click group reads it. */
    val data: ImageTextSnippetDataType22? get() = currentData

    init {
        setOnClickListener(AccordionSnippetType8ClickListener(this, 13))
    }

    interface ImageTextType22Listener {
        fun onImageTextType22Click(data: ImageTextSnippetDataType22?)
    }
}
