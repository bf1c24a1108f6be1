package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8ClickListener
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView

/** Image-text v2 type 7's card (the plain card: image, title, subtitle); a tap goes through the merged accordion click group (case 25) to [listener]. */
class ImageTextV2Type7Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: ImageTextV2Type7Listener? = null
) : ImageTitleCardView<ZV2ImageTextSnippetDataType7>(context, attrs, defStyleAttr) {
    /** The bound card, as the merged click group reads it. */
    val data: ZV2ImageTextSnippetDataType7? get() = currentData

    init {
        setOnClickListener(AccordionSnippetType8ClickListener(this, 25))
    }

    interface ImageTextV2Type7Listener {
        fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?)
    }
}
