/*
 * Shrinks a view while an integer animator runs, setting its height to the behavior's viewHeight
 * minus the current value.
 */
package com.application.zomato.tabbed.fragment

import android.animation.ValueAnimator
import android.view.View
import com.zomato.ui.lib.utils.setViewHeight

class HeaderOffsetListener(val view: View,val behavior: CustomBehavior) :  ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {

        // Needs an animator built with int values; for example, viewHeight 200 and value 50 give a
        // height of 150.
        val currentOffset = behavior.viewHeight-(animation.animatedValue as Int)
        setViewHeight(currentOffset, view)

    }
}
