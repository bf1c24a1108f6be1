/*
 * Plays a Lottie animation from a URL in an untouchable popup centred on a screen point, then
 * dismisses it after a set time. Presenter reads the popup's triggerData, so that must be set
 * before show(). show inflates the content, sizes the animation, places the popup, starts playback
 * and schedules dismissAction on the main handler. The popup also dismisses on ON_PAUSE once it is
 * registered as a lifecycle observer.
 */
package com.zomato.ui.lib.utils

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.TriggerAnimationActionData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.lang.ref.WeakReference

class LottiePopUp : PopupWindow(), LifecycleEventObserver {
    var triggerData: TriggerAnimationActionData? = null
    /**
     * Uses the main looper, so the delayed dismissal runs on the UI thread.
     */
    val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    val dismissAction: () -> Unit = { this.dismiss() }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event === Lifecycle.Event.ON_PAUSE) {
            dismiss()
        }
    }
    
    override fun setOnDismissListener(onDismissListener: OnDismissListener?) {
        mainHandler.removeCallbacks(Runnable(dismissAction))
        super.setOnDismissListener(onDismissListener)
    }

    /**
     * Holds the activity weakly; if the activity is gone, show() returns before anything is
     * displayed.
     */
    class Presenter(val activityRef: WeakReference<Activity>) {
        val popup: LottiePopUp = LottiePopUp()

        fun show() {
            popup.width = ViewGroup.LayoutParams.WRAP_CONTENT
            popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
            val activity = activityRef.get()

            // A failing service lookup also ends show() without showing anything.
            val inflater: LayoutInflater? = try {
                activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
            } catch (e: Exception) {
                return
            }

            val popupContent = inflater?.inflate(R.layout.lottie_popup, null) ?: return
            val lottieAnimationView = popupContent.findViewById<ZLottieAnimationView>(R.id.lottie_view)
            popup.contentView = popupContent
            // Unclipped so the popup may extend past the screen edges; untouchable so touches are
            // not delivered to it.
            popup.isClippingEnabled = false
            popup.isTouchable = false

            val triggerData = popup.triggerData
            val localWidth = triggerData?.animationData?.width?.let { ViewUtils2.dpToPx(it.toInt()) }
            val localHeight = triggerData?.animationData?.height?.let { ViewUtils2.dpToPx(it.toInt()) }
            lottieAnimationView.layoutParams.width = localWidth ?: ViewGroup.LayoutParams.WRAP_CONTENT
            lottieAnimationView.layoutParams.height = localHeight ?: ViewGroup.LayoutParams.WRAP_CONTENT
            val view = activity?.window?.decorView

            val startAxisPosition = triggerData?.xPosition ?: (ViewUtils2.getScreenWidth(popupContent.context) / 2)
            // Centres the animation on the point. With no xPosition on a 1080 px screen the point
            // is 540, and a 200 px width gives a left edge of 440; with no width the point itself
            // is the left edge.
            val startAxisWithAnimationOffset = startAxisPosition - ((localWidth ?: 0) / 2)

            val topAxisPosition = triggerData?.yPosition ?: (ViewUtils2.getScreenHeight(popupContent.context) / 2)
            val topAxisWithAnimationOffset = topAxisPosition - ((localHeight ?: 0) / 2)
            // Gravity 0 makes both offsets count from the top-left.
            popup.showAtLocation(view, defaultFlag, startAxisWithAnimationOffset, topAxisWithAnimationOffset)

            val data = triggerData?.animationData
            val url = data?.url
            when {
                // Missing data or an empty URL dismisses the popup right after it is shown.
                data == null || url == null || url.length <= 0 -> popup.dismiss()
                else -> {
                    lottieAnimationView.setAnimationFromUrl(data.url)
                    lottieAnimationView.playAnimation()
                    lottieAnimationView.addAnimatorListener(AnimationEndListener(popup))
                }
            }

            // The default lifetime is one second.
            val duration = triggerData?.duration ?: 1000L
            popup.mainHandler.postDelayed(Runnable(popup.dismissAction), duration)
        }

    }

    companion object {
        const val defaultFlag = 0
    }
}
