package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView

/** Image-text v2 type 9's card: the plain card with a checkbox, whose tick enables its [actionButton]. */
class ImageTextSnippetType9View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleCardView<V2ImageTextSnippetDataType9>(context, attrs, defStyleAttr) {
    /** The button the checkbox enables; none until the card's layout gives one. */
    var actionButton: View? = null
}
