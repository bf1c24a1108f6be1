/*
 * Shows crystal type 9 through ImageTitleCardView, which calls onCardClicked with the bound data
 * when the card is tapped. Here that hands over only the card's click action.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type9

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView

/** Crystal type 9's card; a tap hands on its click action. */
class CrystalType9View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var crystalType9Listener: CrystalType9Interaction? = null
) : ImageTitleCardView<CrystalSnippetDataType9>(context, attrs, defStyleAttr) {
    /**
     * Nothing happens while the listener is null.
     */
    override fun onCardClicked(data: CrystalSnippetDataType9) {
        crystalType9Listener?.onCrystalSnippetType9Clicked(data.clickAction)
    }

    interface CrystalType9Interaction {
        fun onCrystalSnippetType9Clicked(action: ActionItemData?)
        /**
         * Nothing in this view calls this one.
         */
        fun onCrystalSnippetType9ButtonClicked(action: ActionItemData?)
    }
}
