/*
 * Subclass of VideoPlayerViewModel that turns off the seekbar machinery: no marker ranges, no
 * hide-controls or progress-update tasks, empty progress hooks and a fullscreen button that is
 * always GONE. It keeps its own seekbar state, seeking flag and time text in place of the base
 * class's private copies, and its setters push each change to controlsDelegate.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.view.View
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoPlaybackListener
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import java.lang.ref.WeakReference

open class NoSeekbarVideoViewModel(
    private val viewRef: WeakReference<out VideoPlaybackListener>
) : VideoPlayerViewModel(viewRef) {

    /**
     * Starts as null, unlike the base class's zeroed state, so getSeekbarState returns null until
     * setSeekbarState is first called.
     */
    private var seekbarState: ZExoSeekbar.SeekbarData? = null
    private var seeking: Boolean = false
    private var timeText : String ="00:00"

    override fun getSeekbarRanges(): ZExoSeekbar.MarkerData? {
        return null
    }

    override fun getTimeText(): String {
        return timeText
    }

    override fun setTimeText(text: String) {
        timeText = text
        controlsDelegate?.updateTimeText()
    }

    override fun getSeekbarState(): ZExoSeekbar.SeekbarData? {
        return seekbarState
    }

    override fun getViewRef(): WeakReference<out VideoPlaybackListener> {
        return viewRef
    }

    override fun setSeekbarState(state: ZExoSeekbar.SeekbarData) {
        this.seekbarState = state
        controlsDelegate?.updateSeekbarState()
    }

    override fun setSeeking(seeking: Boolean) {
        this.seeking = seeking
    }

    override fun isSeeking(): Boolean {
        return seeking
    }

    override fun getFullscreenButtonVisibility(): Int {
        return View.GONE
    }

    override fun onProgressChanged() {
    }

    /**
     * Returning null turns the base class's hide scheduling into a no-op, because
     * scheduleHideControls posts only a non-null task.
     */
    override fun getHideControlsTask(): Runnable? {
        return null
    }

    /**
     * Returning null stops the base updateSeekbar from reposting itself, so the one-second
     * progress loop never starts.
     */
    override fun getProgressUpdateTask(): Runnable? {
        return null
    }

    override fun stopProgressUpdates() {
    }

    override fun videoPlaybackEnded() {
        super.videoPlaybackEnded()
        viewRef.get()?.videoPlaybackEnded()
    }

    override fun getAutoPlayVisibility(): Int {
        // Unlike the base rule, the orientation setting is not checked, so an expandable item
        // shows autoplay whenever the seekbar is available.
        return if (isSeekbarAvailable() && videoData?.config?.expandable == 1) View.VISIBLE else View.GONE
    }
}
