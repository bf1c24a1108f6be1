package com.zomato.ui.lib.organisms.snippets.imagetext.v2type32

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetType18ClickListener

/** Image-text v2 type 32's card (the plain card: image, title, subtitle); a tap goes through the merged v2 type 18 click group (case 4) to [interaction]. */
class V2ImageTextSnippetType32Holder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleCardView<ImageTextV2Type32Data>(context, attrs, defStyleAttr) {
    var interaction: Interaction? = null

    init {
        setOnClickListener(V2ImageTextSnippetType18ClickListener(this, 4))
    }

    interface Interaction {
        fun onImageTextSnippetDataType32Clicked(data: ImageTextV2Type32Data?)
    }

    companion object {
        /** The card's posted update (zcommons' DispatchRunnable case 14): binds its current data again once laid out. */
        @JvmStatic
        fun runPostedUpdate(holder: V2ImageTextSnippetType32Holder) {
            holder.setData(holder.currentData)
        }
    }
}
