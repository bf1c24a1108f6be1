package com.zomato.android.zcommons.referralScratchCard.view

import android.graphics.Bitmap
import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.zimageloader.ZImageLoader

/**
 * Arms the scratch card once its image has loaded: scratching the card off from then on reveals it
 * and runs its action.
 */
class ScratchActionListener(
    private val activity: DetailedScratchCardActivityV2,
    private val actionItem: ActionItemData?
) : ZImageLoader.ImageLoadingListener {

    override fun onLoadingComplete(view: View?, bitmap: Bitmap?) {
        activity.binding.scratchRevealView.setRevealListener {
            DetailedScratchCardActivityV2.onScratchRevealed(activity, actionItem)
        }
    }
}
