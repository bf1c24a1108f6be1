package com.zomato.ui.lib.organisms.snippets.helper

import android.view.View
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteractionImpl

/** A tap on a bookmark toggle button: flips it (playing its animation) and tells the interaction, with sourceId. */
class ToggleClickListener(
    private val button: ZButton,
    private val data: ToggleButtonData,
    private val interaction: RestaurantInteractionImpl?,
    private val sourceId: String,
    private val animationView: ZLottieAnimationView?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ButtonStateHelper.onBookmarkClicked(button, data, interaction, sourceId, animationView)
    }
}
