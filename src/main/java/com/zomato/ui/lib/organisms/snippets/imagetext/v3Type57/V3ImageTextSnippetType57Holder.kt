package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView

/** Image-text v3 type 57's card (the plain card: image, title, subtitle) and the [interaction] its taps are told to. */
class V3ImageTextSnippetType57Holder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleCardView<V3ImageTextSnippetDataType57>(context, attrs, defStyleAttr) {
    var interaction: Interaction? = null

    interface Interaction {
        fun onZV3ImageTextSnippetType57TopRightIconClick(topRightIcon: IconData?, clickAction: ActionItemData?)
    }
}
