package com.application.zomato.tabbed.fragment

import android.animation.ValueAnimator
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.shape.MaterialShapeDrawable
import com.zomato.ui.lib.utils.ViewStyleUtils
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
                ViewStyleUtils.setLayoutHeight(currentShadowAlpha, view)
            }

            1->{
                val appbarLayout2 = target as AppBarLayout
                val materialShapeFrag =helper as MaterialShapeDrawable
                // Mode 1 needs a Float animator; an Int animator fails this cast.
                val elevation = animation.animatedValue as Float
                materialShapeFrag.n(elevation)
                val background = appbarLayout2.f0

                if (background is MaterialShapeDrawable)
                    background.n(elevation)

                for ( x in appbarLayout2.b0) {
                    x.a()
                }
            }
            else ->{
                // Drags the pager by the change in the animated value since the last update
                val bytesMoved = target as Ref.IntRef
                val customViewPager =helper as ViewPager2
                val currentValue=animation.animatedValue as Int
                // Negated step since the previous frame, e.g. last 30 and now 50 give -20.
                val deltaFloat = -(currentValue- bytesMoved.element).toFloat()

                val us=customViewPager.U
                if (us.b.m) {

                    us.f -= deltaFloat
                    // Only the rounded whole-pixel part is scrolled and added to us.g; the
                    // fractional part stays in the difference for later frames.
                    val s: Int =Math.round(us.f - us.g)
                    us.g = us.g + s
                    val currentTime: Long = SystemClock.uptimeMillis()

                    val scrollX: Int
                    val scrollY: Int
                    // Orientation 0 is taken as horizontal; the step and position go on one axis
                    // only.
                    val orientationHorizontal: Boolean = us.a.orientation == 0
                    scrollX = if (orientationHorizontal) s else 0
                    scrollY = if (orientationHorizontal) 0 else s
                    val x: Float = if (orientationHorizontal) us.f else 0f
                    val y: Float = if (orientationHorizontal) 0f else us.f

                    // Perform scrolling
                    us.c.scrollBy(scrollX, scrollY)

                    // Generate MotionEvent
                    val ev: MotionEvent = MotionEvent.obtain(
                        us.h,
                        currentTime,
                        MotionEvent.ACTION_MOVE,
                        x,
                        y,
                        0
                    )
                    us.d.addMovement(ev)
                    // The event goes back to the pool here, so it must not be used after
                    // addMovement.
                    ev.recycle()
                }

                // Update state
                bytesMoved.element = currentValue
            }


        }


    }
}
