package com.zomato.ui.lib.organisms.snippets.imagetext.v2type76

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetType18ClickListener

/** Image-text v2 type 76's card (the plain card: image, title, subtitle); a tap goes through the merged v2 type 18 click group (case 19) to [interaction]. */
class V2ImageTextSnippetType76Holder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleCardView<V2ImageTextSnippetType76Data>(context, attrs, defStyleAttr) {
    var interaction: Interaction? = null

    init {
        setOnClickListener(V2ImageTextSnippetType18ClickListener(this, 19))
    }

    interface Interaction {
        fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?)
    }
}
