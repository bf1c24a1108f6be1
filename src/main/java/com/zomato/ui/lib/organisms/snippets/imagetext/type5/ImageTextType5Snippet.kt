package com.zomato.ui.lib.organisms.snippets.imagetext.type5

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8ClickListener
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView

/** Image-text type 5's card (the plain card: image, title, subtitle); a tap goes through the merged accordion click group (case 19) to [listener]. */
class ImageTextType5Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: ImageTextType5Listener? = null
) : ImageTitleCardView<ImageTextSnippetDataType5>(context, attrs, defStyleAttr) {
    /** The bound card, as the merged click group reads it. */
    val data: ImageTextSnippetDataType5? get() = currentData

    init {
        setOnClickListener(AccordionSnippetType8ClickListener(this, 19))
    }

    interface ImageTextType5Listener {
        fun onImageTextType5Click(data: ImageTextSnippetDataType5?)
    }
}
