package com.zomato.ui.lib.organisms.snippets.crystal.type1

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView

/** Crystal type 1's card; a tap reports the card. */
class CrystalType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var crystalType1Listener: CrystalType1Interaction? = null
) : ImageTitleCardView<CrystalSnippetDataType1>(context, attrs, defStyleAttr) {
    override fun onCardClicked(data: CrystalSnippetDataType1) {
        crystalType1Listener?.onCrystalSnippet1Clicked(data)
    }

    interface CrystalType1Interaction {
        fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1)

        /** The card's bottom button was tapped. */
        fun onBottomButtonClicked(data: CrystalSnippetDataType1?) {}

        /** The card's left image was tapped. */
        fun onLeftImageClicked(data: CrystalSnippetDataType1?) {}

        /** The card's right button was tapped. */
        fun onRightButtonClicked(data: CrystalSnippetDataType1?) {}
    }
}
