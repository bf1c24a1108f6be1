/*
 * Click handler shared by V2ResCardType12View's tappable areas. The actionType passed to the
 * constructor picks which interaction callback receives the tap. Each branch returns silently if
 * the view's card data or interaction is null.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import android.view.View

class ZV2ResType12ClickListener(private val snippet: V2ResCardType12View, private val actionType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // 0 handles the rating container's right button, anything else the top container
        when (actionType) {
            0 -> {
                val cardDeatils = snippet.cardData?: return
                val interaction = snippet.interaction?: return
                // A missing rating container or right button still fires the callback, passing a
                // null action.
                val clickAction = cardDeatils.ratingContainerData?.rightButton?.clickAction
                interaction.onZV2ResType12RightButtonClicked(clickAction, snippet.ratingContainer)
            }
            else -> {
                val cardDetails = snippet.cardData?: return
                val topContainer = cardDetails.topContainerData?: return
                // The top container callback is skipped entirely when no click action is set.
                val clickAction = topContainer.clickAction?: return
                val tagInteraction = snippet.interaction?: return
                tagInteraction.onZV2ResType12TopContainerClicked(clickAction)
            }
        }
    }
}
