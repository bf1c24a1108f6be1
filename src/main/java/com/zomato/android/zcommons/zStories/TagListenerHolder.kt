package com.zomato.android.zcommons.zStories

import com.application.services.partner.R
import com.zomato.android.zcommons.init.AppCommunicator
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.helper.ButtonStateHelper
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteractionImpl

/**
 * The bookmark toggle of a type 4 story: shows the new state on the story's bookmark button and
 * tells the host, which refreshes what shows bookmarks.
 */
class TagListenerHolder(private val fragment: ZStoryFragmentType4) : RestaurantInteractionImpl {

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String) {
        data ?: return
        ButtonStateHelper.updateButtonState(
            fragment.binding.bottomRightBookmark,
            data.isSelected,
            buttonTypeId = "bookmark",
            selectedColor = ResourceUtils.getColor(R.color.sushi_red_600),
            unSelectedColor = ResourceUtils.getColor(R.color.sushi_white)
        )
        AppCommunicator.communicator.onBookmarkToggled()
    }
}
