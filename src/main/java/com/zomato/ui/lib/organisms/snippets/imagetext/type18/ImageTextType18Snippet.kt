package com.zomato.ui.lib.organisms.snippets.imagetext.type18

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8ClickListener
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView

/** Image-text type 18's card (the plain card: image, title, subtitle); a tap goes through the merged accordion click group (case 12) to [listener]. */
class ImageTextType18Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: ImageTextType18Listener? = null
) : ImageTitleCardView<ImageTextSnippetDataType18>(context, attrs, defStyleAttr) {
    /** The bound card, as the merged click group reads it. */
    val data: ImageTextSnippetDataType18? get() = currentData

    init {
        setOnClickListener(AccordionSnippetType8ClickListener(this, 12))
    }

    interface ImageTextType18Listener {
        fun onImageTextType18Click(data: ImageTextSnippetDataType18?)
    }
}
