package com.zomato.ui.lib.organisms.snippets.imagetext.v3type2

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetType18ClickListener

/** Image-text v3 type 2's card (the plain card: image, title, subtitle); a tap goes through the merged v2 type 18 click group (case 29) to [interaction]. */
class V3ImageTextSnippetType2Holder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleCardView<V3ImageTextSnippetDataType2>(context, attrs, defStyleAttr) {
    var interaction: Interaction? = null

    init {
        setOnClickListener(V2ImageTextSnippetType18ClickListener(this, 29))
    }

    interface Interaction {
        fun onItemClicked(data: V3ImageTextSnippetDataType2?)
    }
}
