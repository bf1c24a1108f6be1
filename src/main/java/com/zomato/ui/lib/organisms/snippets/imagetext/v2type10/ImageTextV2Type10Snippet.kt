package com.zomato.ui.lib.organisms.snippets.imagetext.v2type10

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8ClickListener
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView

/** Image-text v2 type 10's card (the plain card: image, title, subtitle); a tap goes through the merged accordion click group (case 26) to [listener]. */
class ImageTextV2Type10Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: ImageTextV2Type10Listener? = null
) : ImageTitleCardView<V2ImageTextSnippetDataType10>(context, attrs, defStyleAttr) {
    /** The bound card, as the merged click group reads it; read only once a card is bound. */
    val data: V2ImageTextSnippetDataType10 get() = currentData!!

    init {
        setOnClickListener(AccordionSnippetType8ClickListener(this, 26))
    }

    interface ImageTextV2Type10Listener {
        fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10)
        fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?)
    }
}
