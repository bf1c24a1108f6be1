package com.zomato.ui.lib.organisms.snippets.imagetext.v2type58

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetType18ClickListener

/** Image-text v2 type 58's card (the plain card: image, title, subtitle); a tap goes through the merged v2 type 18 click group (case 13) to [interaction]. */
class ZV2ImageTextSnippetType58 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleCardView<V2ImageTextSnippetDataType58>(context, attrs, defStyleAttr) {
    var interaction: Interaction? = null

    init {
        setOnClickListener(V2ImageTextSnippetType18ClickListener(this, 13))
    }

    interface Interaction {
        fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58?)
    }
}
