package com.zomato.ui.lib.organisms.snippets.helper

import android.view.View
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteractionImpl

/**
 * A tap on the view laid over a toggle button, by case: 0 (the bookmark's transparent view) is a tap
 * on the button itself. The only case its callers build.
 */
class ToggleViewClickListener(
    private val button: ZButton,
    private val data: ToggleButtonData,
    private val interaction: RestaurantInteractionImpl?,
    private val sourceId: String,
    private val animationView: ZLottieAnimationView?,
    private val caseId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseId) {
            0 -> ButtonStateHelper.onBookmarkClicked(button, data, interaction, sourceId, animationView)
        }
    }
}
