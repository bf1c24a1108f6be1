package com.zomato.ui.lib.organisms.snippets.imagetext.v2type46

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetType18ClickListener

/** Image-text v2 type 46's card (the plain card: image, title, subtitle); a tap goes through the merged v2 type 18 click group (case 9) to [interaction]. */
class V2ImageTextSnippetType46View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleCardView<V2ImageTextSnippetDataType46>(context, attrs, defStyleAttr) {
    var interaction: Interaction? = null

    init {
        setOnClickListener(V2ImageTextSnippetType18ClickListener(this, 9))
    }

    interface Interaction {
        fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?)
    }
}
