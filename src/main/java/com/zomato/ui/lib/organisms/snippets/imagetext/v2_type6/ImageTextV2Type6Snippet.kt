package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8ClickListener
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView

/** Image-text v2 type 6's card (the plain card: image, title, subtitle); a tap goes through the merged accordion click group (case 24) to [listener]. */
class ImageTextV2Type6Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: ImageTextV2Type6Listener? = null
) : ImageTitleCardView<ZV2ImageTextSnippetDataType6>(context, attrs, defStyleAttr) {
    /** The bound card, as the merged click group reads it. */
    val data: ZV2ImageTextSnippetDataType6? get() = currentData

    init {
        setOnClickListener(AccordionSnippetType8ClickListener(this, 24))
    }

    interface ImageTextV2Type6Listener {
        fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?)
    }
}
