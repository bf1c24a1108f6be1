/*
 * Handles a long press for one of four targets chosen by kind. It starts auto-repeat on an
 * HPStepperView, pauses a type-1 story, pauses a type-4 story and hides its overlay, or reports
 * the long-pressed chat message. The result tells Android whether the press was consumed: kind 0
 * returns false and every other kind returns true.
 */
package com.elsavo.app.hpuikit.molecule

import android.view.View
import com.application.services.partner.atomic.AtomicTrackingEvent
import com.zomato.android.zcommons.zStories.ZStoryFragmentType1
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.chatsdk.chatuikit.snippets.ChatMessageSnippet
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LongClickDispatcher(
    val target: Any,
    val kind: Int,
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean = when (kind) {

        0 -> {
            val stepper = target as HPStepperView
            v.performHapticFeedback(1)
            // The flag is set before AutoRepeatRunnable is posted to repeatHandler.
            stepper.autoRepeating = true
            stepper.repeatHandler.post(stepper.AutoRepeatRunnable())
            // Returning false tells Android the long press was not handled.
            false
        }

        1 -> {
            val fragment = target as ZStoryFragmentType1
            fragment.isLongPressed = true
            // The animator is paused only if it is running, and a null animator is skipped.
            fragment.progressAnimator?.let { anim -> if (anim.isRunning) anim.pause() }
            true
        }

        2 -> {
            val fragment = target as ZStoryFragmentType4
            fragment.isLoaded = true
            fragment.storyListener?.setPaused(true)
            fragment.progressAnimator?.pause()
            fragment.videoHandler?.pauseVideo()
            // binding!! throws if the fragment's binding has been cleared, after the pauses above
            // have already run.
            fragment.binding!!.apply {
                progressContainer.setVisibility(View.GONE)
                headerLayout.apply { container.setVisibility(View.GONE) }
                bottomContainer.root.setVisibility(View.GONE)
                ctaContainer.setVisibility(View.GONE)
                gradientOverlay.setVisibility(View.GONE)
            }
            // When the kit has no analytics provider, tracking is skipped but the overlay is still hidden.
            val provider = AtomicInitHolder.provider
            if (provider != null) {
                provider.getTracker()
                val trackingData = BaseTrackingData.trackingHolder(fragment.storyData?.trackingDataList)
                // Without a story listener, the position sent as var3 is 0.
                val position = fragment.storyListener?.getCurrentIndex() ?: 0
                val extras = hashMapOf(Pair("var3", position))
                val trackingDataList = trackingData.trackingDataList
                if (trackingDataList != null) {
                    // Tracking is launched on GlobalScope with Dispatchers.Default, so it runs off
                    // the main thread and is not tied to the fragment's lifecycle.
                    GlobalScope.launch(
                        Dispatchers.Default,
                        block = AtomicTrackingEvent(trackingDataList, "tap6", extras, null),
                    )
                }
            }
            // This runs whether or not tracking happened.
            fragment.storyListener?.setOverlayVisible(false)
            true
        }

        else -> {
            val snippet = target as ChatMessageSnippet
            // Nothing is reported when data is null, yet the press is still consumed.
            snippet.data?.let { data -> snippet.onItemClickListener?.onSnippetLongClicked(data, snippet.y) }
            true
        }
    }
}
