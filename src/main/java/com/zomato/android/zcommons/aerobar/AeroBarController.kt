package com.zomato.android.zcommons.aerobar

import android.view.View
import java.lang.ref.WeakReference

/**
 * The aerobar strip as its animators, tap handler and posted work reach it: its item views, its container and
 * whether it is animating.
 */
interface AeroBarController {

    /** Told when the aerobar starts (true) or stops (false) showing or hiding. */
    interface StateChangeListener {
        fun onStateChange(changing: Boolean)
    }

    val aeroBarStateChangeListener: WeakReference<StateChangeListener>?
    var isHidingOrShowingAeroBar: Boolean
    var isAnimating: Boolean
    val mainItemView: V2AeroBarItemViewWrapper?
    val secondaryItemView: V2AeroBarItemViewWrapper?
    val prepItemView: V2AeroBarItemViewWrapper?
    val restaurantItemView: V2AeroBarItemViewWrapper?

    /** The view whose height the show and hide animations set. */
    val containerView: View?

    /** A tap on the aerobar. */
    fun handleClick()

    /** Runs the work the aerobar posted to itself. */
    fun onPosted()

    companion object {
        @JvmStatic
        fun onPosted(controller: AeroBarController) = controller.onPosted()
    }
}
