package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetType18ClickListener

/** Image-text v3 type 10's card (the plain card: image, title, subtitle); a tap goes through the merged v2 type 18 click group (case 22) to [interaction]. */
class V3ImageTextSnippetType10Holder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleCardView<V3ImageTextSnippetDataType10>(context, attrs, defStyleAttr) {
    var interaction: Interaction? = null

    init {
        setOnClickListener(V2ImageTextSnippetType18ClickListener(this, 22))
    }

    interface Interaction {
        fun onZV3ImageTextSnippetType10Clicked(actionItemData: ActionItemData?)
    }
}
