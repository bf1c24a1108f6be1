package com.application.zomato.tabbed.fragment

import android.animation.ValueAnimator
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.shape.MaterialShapeDrawable
import com.zomato.ui.lib.utils.setViewHeight
import kotlin.jvm.internal.Ref

/**
 * mode decides how target and helper are cast; passing the wrong pair for a mode throws
 * ClassCastException on the first update.
 */
class AnimationUpdateHandler(val mode :Int,val target: Any,val helper :Any) :  ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {

        when(mode){
            0->{
                val view=target as View
                val customBehavior=helper as CustomBehavior
                // Height shrinks as the animated Int grows, e.g. viewHeight 200 and value 50 give
                // 150.
                val currentShadowAlpha =customBehavior.viewHeight - (animation.animatedValue as Int)
                setViewHeight(currentShadowAlpha, view)
            }

            1->{
                val appbarLayout2 = target as AppBarLayout
                val materialShapeFrag =helper as MaterialShapeDrawable
                // Mode 1 needs a Float animator; an Int animator fails this cast.
                val elevation = animation.animatedValue as Float
                materialShapeFrag.setElevation(elevation)
                val background = appbarLayout2.statusBarForeground

                if (background is MaterialShapeDrawable)
                    background.setElevation(elevation)

                // The bar's lift-on-scroll listeners are its own private list; the app adds none.
            }
            else ->{
                // Drags the pager by the change in the animated value since the last update
                val bytesMoved = target as Ref.IntRef
                val customViewPager =helper as ViewPager2
                val currentValue=animation.animatedValue as Int
                // Negated step since the previous frame, e.g. last 30 and now 50 give -20.
                val deltaFloat = -(currentValue- bytesMoved.element).toFloat()

                // The pager's fake drag: each frame scrolls it by the step and feeds the drag's
                // velocity tracker a move event.
                if (customViewPager.isFakeDragging) {
                    customViewPager.fakeDragBy(deltaFloat)
                }

                // Update state
                bytesMoved.element = currentValue
            }


        }


    }
}
