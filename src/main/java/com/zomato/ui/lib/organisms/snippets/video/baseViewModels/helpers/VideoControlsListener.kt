package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import android.view.View
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import java.util.Observable
import java.util.Observer

/**
 * A video's controls: shown or hidden, the seekbar and its time text, seeking, sound and the
 * playback events of the view model behind them. Observes the app's sound setting: a change sets the
 * player's volume.
 */
interface VideoControlsListener : Observer {
    /** The controls' visibility. */
    var visibility: Int
    val controlsDelegate: VideoControlsDelegate?

    fun setAutoPlay(autoPlay: Boolean)
    fun hideControls()
    fun showControls()

    fun setControlsVisible(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
        controlsDelegate?.updateVisibility()
    }

    fun onUserInteraction()
    fun registerPlayerListener(): Unit?
    fun stopProgressUpdates()
    fun onProgressChanged()
    fun getProgressUpdateTask(): Runnable?
    fun getHideControlsTask(): Runnable?
    fun isPlayable(): Boolean
    fun isCastActive(): Boolean
    fun getPlayerHelper(): VideoVolumeHelper?

    fun onFocusChanged(isFocused: Boolean) {}
    fun onPlaybackStateChanged(isPlaying: Boolean) {}
    fun onHiddenChanged(isHidden: Boolean) {}
    fun videoPlaybackEnded() {}

    fun setTimeText(text: String)
    fun setSeekbarVisible(visible: Boolean)
    fun onTapped()
    fun onStopPlayback()
    fun onSeekStarted()
    fun onSeekPositionChanged(position: Long)
    fun seekTo(position: Long): Unit?
    fun onPlaybackStarted()
    fun getSeekbarState(): ZExoSeekbar.SeekbarData?
    fun setSeekbarState(state: ZExoSeekbar.SeekbarData)
    fun getBorderWidth(): Float
    fun isSeeking(): Boolean
    fun setSeeking(seeking: Boolean)

    fun onAttached()
    fun onDetach()
    fun onStop()
    fun onRemoveObserver()

    /** The sound setting changed ([arg] is true when sound is on). */
    override fun update(o: Observable?, arg: Any?) {
        val soundOn = arg as? Boolean ?: return
        getPlayerHelper()?.setVolume(if (soundOn) 1f else 0f)
        controlsDelegate?.updateControls()
    }
}
