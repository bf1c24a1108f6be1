/*
 * Finishes an aerobar show or hide animation: it tells the controller's state listener the change
 * is over, clears the busy flag, and sets the overlays on the four item views.
 */
package com.zomato.android.zcommons.aerobar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AeroBarAnimatorListener(private val aeroBar: AeroBarController) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        aeroBar.aeroBarStateChangeListener?.get()?.onStateChange(false)
        aeroBar.isHidingOrShowingAeroBar = false
        // Only the main item ends with its overlay hidden; the secondary, prep and restaurant
        // items end with theirs shown.
        aeroBar.mainItemView?.setOverlayVisible(false)
        aeroBar.secondaryItemView?.setOverlayVisible(true)
        aeroBar.prepItemView?.setOverlayVisible(true)
        aeroBar.restaurantItemView?.setOverlayVisible(true)
    }
}
