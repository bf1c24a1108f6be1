package com.zomato.ui.lib.organisms.snippets.imagetext.v2type62

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView

/** Image-text v2 type 62's card (the plain card: image, title, subtitle) and the [interaction] its taps are told to. */
class V2ImageTextSnippetType62Holder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleCardView<V2ImageTextSnippetDataType62>(context, attrs, defStyleAttr) {
    var interaction: Interaction? = null

    interface Interaction {
        fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?)
    }
}
