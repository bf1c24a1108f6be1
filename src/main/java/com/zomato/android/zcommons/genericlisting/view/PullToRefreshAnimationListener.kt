/*
 * When an animation ends, installs a fresh pull-to-refresh controller on the listing's recycler
 * view. The controller is seeded with the pull distance given at construction, and its refresh
 * callback is linked back to the helper and the recycler view.
 */
package com.zomato.android.zcommons.genericlisting.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.zomato.ui.lib.utils.rv.pulltorefresh.DefaultPullCallback
import com.zomato.ui.lib.utils.rv.pulltorefresh.DefaultReleaseCallback
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshCallback
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshController

class PullToRefreshAnimationListener(private val listingFragment: GenericListingFragment, private val pullDistance: Float) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // Nothing happens if either the recycler view or the item helper is null when the
        // animation ends.
        listingFragment.recyclerView?.let { rv ->
            listingFragment.itemHelper?.let {
                val helper = it.pullToRefreshHelper
                // Attach a new controller starting from the current pull distance
                val controller = PullToRefreshController(pullDistance, 1f, 0f,
                    DefaultPullCallback, DefaultReleaseCallback)
                helper.controller = controller
                rv.addOnLayoutChangeListener(androidx.media3.ui.g_2(controller, 2))
                controller.recyclerViewListener?.let { listener ->
                    rv.j(listener)
                }
                // The refresh callback is set after the controller is stored on the helper, and it
                // is reached again through helper.controller.
                helper.controller?.onRefreshCallback = PullToRefreshCallback(helper, rv, pullDistance)
            }
        }
    }
}
