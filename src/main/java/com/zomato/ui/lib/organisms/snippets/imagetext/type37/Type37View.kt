package com.zomato.ui.lib.organisms.snippets.imagetext.type37

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView

/** Image-text type 37's card, padded by its layout config; a tap reports the card. */
class Type37View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleCardView<ImageTextSnippetDataType37>(context, attrs, defStyleAttr) {
    var interaction: Type37Listener? = null
        private set

    fun setInteraction(interaction: Type37Listener?) {
        this.interaction = interaction
    }

    override fun onCardClicked(data: ImageTextSnippetDataType37) {
        interaction?.onImageTextType37Click(data)
    }

    override fun setData(t: ImageTextSnippetDataType37?) {
        super.setData(t)
        t?.layoutConfigData?.let {
            setPaddingRelative(getDimenPx(it.paddingStart, context), getDimenPx(it.paddingTop, context), getDimenPx(it.paddingEnd, context), getDimenPx(it.paddingBottom, context))
        }
    }

    interface Type37Listener {
        fun onImageTextType37Click(data: ImageTextSnippetDataType37)

        /** The card's right button was tapped: its action and the card's data. */
        fun onSnippetType37RightButtonClicked(action: ActionItemData?, data: ImageTextSnippetDataType37?) {}

        /** The card's click action was tapped: the action and the card's data. */
        fun onSnippetType37Clicked(action: ActionItemData?, data: ImageTextSnippetDataType37?) {}
    }
}
