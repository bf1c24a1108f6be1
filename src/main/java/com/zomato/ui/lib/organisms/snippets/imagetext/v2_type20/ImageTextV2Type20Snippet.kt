package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8ClickListener
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView

/**
 * Image-text v2 type 20's card (the plain card: image, title, subtitle); a tap goes through the merged accordion
 * click group (case 23) to [listener], with the card itself for the listener to animate.
 */
class ImageTextV2Type20Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: ImageTextV2Type20Listener? = null
) : ImageTitleCardView<V2ImageTextSnippetDataType20>(context, attrs, defStyleAttr) {
    /** The bound card, as the merged click group reads it. */
    val data: V2ImageTextSnippetDataType20? get() = currentData

    init {
        setOnClickListener(AccordionSnippetType8ClickListener(this, 23))
    }

    interface ImageTextV2Type20Listener {
        fun onZV2ImageTextSnippetType20Clicked(viewToAnimate: View?, snippet: V2ImageTextSnippetDataType20?)
    }
}
