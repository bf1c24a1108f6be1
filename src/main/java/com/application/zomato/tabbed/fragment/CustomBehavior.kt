package com.application.zomato.tabbed.fragment

import android.animation.TimeInterpolator
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * The home shell's scroll behaviour for its header: how far the content has scrolled
 * ([scrollOffset]), the header's height and the animation that hides or shows it, and where that
 * animation stands.
 */
class CustomBehavior : CoordinatorLayout.Behavior<View>() {

    enum class State { SHOWN, HIDDEN }

    enum class AnimationState { ANIMATING, SHOWN, HIDDEN }

    /** The view the header animation resizes; null when there is none. */
    var target: View? = null

    /** The header's full height, in px. */
    var viewHeight: Int = 0

    /** The scroll distance, in px, the header hides and shows over. */
    var headerHeight: Int = 0

    /** The scroll since the header last settled, in px (positive: down). */
    var scrollOffset: Int = 0

    var animationDuration: Long = 200L

    var animationInterpolator: TimeInterpolator = DecelerateInterpolator()

    var navigationBarLayoutAnimationState: AnimationState = AnimationState.SHOWN

    /** Where the header rests; null while it animates. */
    val headerState: State?
        get() = when (navigationBarLayoutAnimationState) {
            AnimationState.SHOWN -> State.SHOWN
            AnimationState.HIDDEN -> State.HIDDEN
            AnimationState.ANIMATING -> null
        }
}
