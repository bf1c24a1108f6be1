package com.zomato.ui.lib.organisms.snippets.imagetext.type45

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8ClickListener
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView

/** Image-text type 45's card (the plain card: image, title, subtitle); a tap goes through the merged accordion click group (case 18) to [listener]. */
class ImageTextType45Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: ImageTextType45Listener? = null
) : ImageTitleCardView<ImageTextType45Data>(context, attrs, defStyleAttr) {
    /** The bound card, as the merged click group reads it. */
    val data: ImageTextType45Data? get() = currentData

    init {
        setOnClickListener(AccordionSnippetType8ClickListener(this, 18))
    }

    interface ImageTextType45Listener {
        fun onType45Clicked(data: ImageTextType45Data?)
    }
}
