package com.zomato.android.zcommons.zStories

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
