package com.zomato.ui.lib.organisms.snippets.imagetext.v2type13

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView

/** Image-text v2 type 13's card: the card tapped goes to [interaction] (its right button, with the card's id, too). */
class V2ImageTextSnippetType13View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : ImageTitleCardView<V2ImageTextSnippetDataType13>(context, attrs, defStyleAttr) {
    interface Interaction {
        fun onV2Type13RightButtonClicked(data: ButtonData?, id: String?)
        fun onV2Type13ItemClicked(item: V2ImageTextSnippetDataType13?)
    }

    override fun onCardClicked(data: V2ImageTextSnippetDataType13) {
        interaction?.onV2Type13ItemClicked(data)
    }
}
