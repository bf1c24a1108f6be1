package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView

/** Image-text v3 type 29's card (the plain card: image, title, subtitle) and the [interaction] its taps are told to. */
class V3ImageTextSnippetType29Holder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleCardView<V3ImageTextSnippetDataType29>(context, attrs, defStyleAttr) {
    var interaction: Interaction? = null

    /** Hands the icon's click action to the page. */
    fun handleClickAction(clickAction: ActionItemData?) {
        interaction?.handleClickAction(clickAction)
    }

    interface Interaction {
        fun onV3ImageTextSnippetType29IconClicked(data: IconData?)
        fun handleClickAction(data: ActionItemData?)
    }
}
