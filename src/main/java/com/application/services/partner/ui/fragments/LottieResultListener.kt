/*
 * Handles a Lottie listener result with behaviour picked by the type given at construction. Type 0
 * hides the view, type 1 hands the composition to the full-page activity's view, and every other
 * value hands it to the target view. A wrong target or a result that is not a LottieComposition
 * throws ClassCastException.
 */
package com.application.services.partner.ui.fragments

import android.view.KeyEvent
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.zomato.android.zcommons.fullPageAnimationActivity.FullPageAnimationActivity
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView

class LottieResultListener(private val target: KeyEvent.Callback, private val type: Int) : LottieListener<Any?> {
    override fun onResult(p1: Any?) {
        when(type) {
            0 -> {
                val lottieView = target as LottieAnimationView
                
                // The result value is not read in this branch; any result hides the view.
                lottieView.visibility = View.GONE
            }
            1 -> {
                val activity = target as FullPageAnimationActivity
                val composition = p1 as LottieComposition
                // Skipped when the activity has no Lottie view.
                activity.lottieView?.setComposition(composition)
            }
            else -> {
                val lottieView = target as ZLottieAnimationView
                val composition = p1 as LottieComposition
                lottieView.setComposition(composition)
            }
        }
    }
}
