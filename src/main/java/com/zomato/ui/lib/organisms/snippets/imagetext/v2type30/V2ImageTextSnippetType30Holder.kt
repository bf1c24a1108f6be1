package com.zomato.ui.lib.organisms.snippets.imagetext.v2type30

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetType18ClickListener

/** Image-text v2 type 30's card (the plain card: image, title, subtitle); a tap goes through the merged v2 type 18 click group (case 3) to [interaction]. */
class V2ImageTextSnippetType30Holder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleCardView<ImageTextV2Type30Data>(context, attrs, defStyleAttr) {
    var interaction: Interaction? = null

    init {
        setOnClickListener(V2ImageTextSnippetType18ClickListener(this, 3))
    }

    interface Interaction {
        fun onV2ImageTextSnippetType30Clicked(itemData: ImageTextV2Type30Data?)
    }
}
