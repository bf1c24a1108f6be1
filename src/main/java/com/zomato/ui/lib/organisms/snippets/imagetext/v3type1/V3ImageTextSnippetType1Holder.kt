package com.zomato.ui.lib.organisms.snippets.imagetext.v3type1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetType18ClickListener

/**
 * Image-text v3 type 1's holder: its [contentView] is the plain card (image, title, subtitle) bound to the card's data;
 * a tap on it goes through the merged v2 type 18 click group (case 28), which tracks the card.
 */
class V3ImageTextSnippetType1Holder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val contentView = ImageTitleCardView<ImageTitleCardData>(context)

    init {
        addView(contentView)
        contentView.setOnClickListener(V2ImageTextSnippetType18ClickListener(this, 28))
    }
}
