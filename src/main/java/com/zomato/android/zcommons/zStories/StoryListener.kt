package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.StoryData
import com.zomato.android.zcommons.zStories.data.StoryItemData
import com.zomato.android.zcommons.zStories.data.StoryTopContainerData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

interface StoryListener {

    fun pauseStory()
    fun resumeStory()
    fun getCurrentIndex(): Int
    fun trackStoryView(time: Long?, muted: Boolean?, data: BaseTrackingData?)
    fun setMuted(muted: Boolean?)
    fun trackSwipe(data: BaseTrackingData?)
    fun trackTap(data: BaseTrackingData?)
    fun trackEvent(data: BaseTrackingData?, eventType: String?)

    fun nextStory()

    /** A tap on a story that has run to its end. */
    fun onStoryClicked(story: StoryItemData?)

    /** Starts the story's progress over [durationMs] ([autoStart] runs it at once). */
    fun startProgress(durationMs: Long?, autoStart: Boolean, story: StoryData?)

    /** The story's own call to action was tapped. */
    fun onStoryAction(story: StoryData?)

    /** The story is held by a long press. */
    fun onLongPressed()

    /** Moves the pager to the story at [index]. */
    fun moveToStory(index: Int)

    /** Runs a tap's action from a story (its container row, share or more icon). */
    fun handleClickAction(action: ActionItemData)

    /** Slides up a story's swipe-up container, repeating the nudge [repeatCount] times over [duration] ms each. */
    fun showSwipeUpContainer(data: StoryTopContainerData, repeatCount: Int, duration: Float)

    /** Holds or releases the story timer while a story is pressed or loading. */
    fun setPaused(paused: Boolean)

    /** Lets taps through to the pager or holds them while a story is loading. */
    fun setTouchEnabled(enabled: Boolean)

    /** Shows or hides what the stories' host draws over the story (while a story is held, hidden). */
    fun setOverlayVisible(visible: Boolean)

    /**
     * Helpers that pin one argument: mute always passes true, and trackStoryViewUnmuted always
     * reports muted as false.
     */
    object ZStoryCallbackDefaults {
        fun mute(listener: StoryListener) {
            listener.setMuted(true)
        }

        fun trackStoryViewUnmuted(listener: StoryListener, time: Long?, data: BaseTrackingData?) {
            listener.trackStoryView(time, false, data)
        }
    }
}
