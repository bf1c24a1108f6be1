/*
 * Shows the crystal header banner through ImageTitleCardView, which calls onCardClicked with the
 * bound data when the card is tapped. The card tap goes only to
 * onCrystalHeaderBannerSnippetType1Clicked.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView

/** The crystal header banner; a tap hands on its click action. */
class CrystalHeaderBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var crystalHeaderBannerListener: CrystalHeaderBannerInteraction? = null
) : ImageTitleCardView<CrystalHeaderBannerDataType1>(context, attrs, defStyleAttr) {
    /**
     * Hands over only the data's click action. Nothing happens while the listener is null.
     */
    override fun onCardClicked(data: CrystalHeaderBannerDataType1) {
        crystalHeaderBannerListener?.onCrystalHeaderBannerSnippetType1Clicked(data.clickAction)
    }

    interface CrystalHeaderBannerInteraction {
        fun onCrystalHeaderBannerSnippetType1Clicked(action: ActionItemData?)
        /**
         * Nothing in this view calls this one.
         */
        fun onCrystalHeaderBannerRightIconClicked(actionData: ActionItemData?)
    }
}
