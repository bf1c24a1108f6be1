/*
 * Drives a video snippet's controls: it tracks seekbar position, time texts, the seeking flag and
 * control visibility, and reports each change through controlsDelegate. A main-looper Handler runs
 * two tasks: a progress refresh that reposts itself every 1000 ms, and a hide-controls task posted
 * 2500 ms after interaction while the video plays. A seek runs in three steps: onSeekStarted sets
 * seeking and stops progress updates, onSeekPositionChanged only rewrites the time text, and
 * onPlaybackStarted clears seeking and restarts the refresh. onAttached registers this object as
 * an observer of the sound preference, and onRemoveObserver unregisters it.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.GestureDetectorCompat
import com.application.services.partner.R
import com.application.services.partner.screens.locationaudio.OnTouchDispatcher
import com.google.android.exoplayer2.util.Util
import com.elsavo.app.hpuikit.molecule.TouchDispatcher
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoGestureListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoPlaybackListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewStrokeHelperDefaultImpl
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoVolumeHelper
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.Playable2
import com.zomato.ui.lib.organisms.snippets.video.data.PlaybackLifecycle
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import java.lang.ref.WeakReference
import java.util.Formatter

open class VideoPlayerViewModel(
        private val viewRef: WeakReference<out VideoPlaybackListener>
) : BaseVideoVM(), VideoControlsListener {

    /**
     * Invoked at the end of onPlaybackStarted, after updateSeekbar has refreshed the state it
     * receives.
     */
    var onPlaybackStartedListener: ((ZExoSeekbar.SeekbarData?) -> Unit)? = null
    /**
     * Invoked before the seeking flag is set, so it receives the state from before the seek.
     */
    var onSeekStartedListener: ((ZExoSeekbar.SeekbarData?) -> Unit)? = null
    /**
     * Receives the current item and the player position, or 0 when there is no player helper.
     */
    var onMuteChanged: ((BaseVideoData, Long) -> Unit)? = null
    private val strokeHelper = VideoViewStrokeHelperDefaultImpl()

    private var autoPlay: Boolean = true

    /**
     * Both delayed tasks are posted on this main-thread handler, so removeCallbacks on it cancels
     * whichever run is pending.
     */
    protected val mainHandler: Handler? = Handler(Looper.getMainLooper())
    /**
     * updateSeekbar reposts this same task, so one post keeps a loop going until
     * cancelProgressUpdates removes it.
     */
    private val progressUpdateTask = Runnable {
        updateSeekbar()
    }
    private val hideControlsTask = Runnable {
        hideControls()
    }

    /**
     * Holds duration minus position, clamped at 0, which is the value passed to onTimeTextChanged.
     */
    private var elapsedMillis: Long = 0
    private var seeking: Boolean = false
    private var seekbarState = ZExoSeekbar.SeekbarData(0, 0, 0)
    private var timeText: String = "00:00"
    private val seekbarRanges = ZExoSeekbar.MarkerData(longArrayOf())
    /**
     * Constant true, so isSeekbarAvailable depends only on visibility.
     */
    private val seekbarEnabled = true
    /**
     * Starts GONE and is set VISIBLE by setItem when the item's config has autoplay 0.
     */
    private var seekbarVisibility: Int = View.GONE // UI State
    private var gestureDetector: GestureDetectorCompat? = null
    var volumeHelper: VideoVolumeHelper? = null
    private val onCloseAction: () -> Unit = {}
    /**
     * Receives the remaining-time string from updateSeekbar, not the position text kept in
     * timeText.
     */
    var onTimeTextChanged: (String) -> Unit = {}
    private var touchListener: View.OnTouchListener = TouchDispatcher(this, 4)
    private val touchDispatcher = OnTouchDispatcher(this, 15)

    /**
     * The stroke lifecycle is set from the item before super.setItem; an item that is not a
     * PlaybackLifecycle leaves it null, which makes the corner radius 0. The final updateSeekbar
     * call starts the progress loop.
     */
    override fun setItem(item: BaseVideoData?) {
        strokeHelper.lifecycle = item as? PlaybackLifecycle
        super.setItem(item)
        if (videoData?.config?.autoplay == 0) {
            setSeekbarVisible(true)
        }
        updateSeekbar()
    }
    
    override fun getAutoPlay(): Boolean {
        return autoPlay
    }

    open fun getTouchListener(): View.OnTouchListener {
        return touchListener
    }
    
    override fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
    }

    /**
     * The qualified super selects VideoControlsListener's setControlsVisible.
     */
    override fun hideControls() {
        super<VideoControlsListener>.setControlsVisible(false)
    }

    override fun showControls() {
        super<VideoControlsListener>.setControlsVisible(true)
    }

    override fun onUserInteraction() {
        scheduleHideControls()
    }

    override fun registerPlayerListener(): Unit? {
        return playerHelper?.addPlayerListener(this@VideoPlayerViewModel)
    }

    override fun stopProgressUpdates() {
        cancelProgressUpdates()
    }

    override fun onProgressChanged() {
        updateSeekbar()
    }

    override fun getProgressUpdateTask(): Runnable? = progressUpdateTask

    override fun getHideControlsTask(): Runnable? = hideControlsTask

    /**
     * Returns null when there is no task or handler, and otherwise the result of removing any
     * pending progress refresh.
     */
    fun cancelProgressUpdates(): Unit? {
        return getProgressUpdateTask()?.let { mainHandler?.removeCallbacks(it) }
    }

    /**
     * Removes any pending hide first, so only one stays queued. For example, a tap at 0 ms queues
     * a hide for 2500 ms, and another tap at 1000 ms moves it to 3500 ms. Nothing is posted while
     * paused or seeking, so the controls stay visible then.
     */
    fun scheduleHideControls() {
        if (isPlayable() && !isSeeking()) {
            cancelHideControls()
            if (playerHelper?.isPlaying() == true) {
                getHideControlsTask()?.let { mainHandler?.postDelayed(it, 2500L) }
            }
        }
    }

    fun cancelHideControls() {
        if (isPlayable()) {
            getHideControlsTask()?.let { mainHandler?.removeCallbacks(it) }
        }
    }

    /**
     * Items that are not Playable2 count as unplayable, which makes hide scheduling and unmuting
     * do nothing.
     */
    override fun isPlayable(): Boolean {
        return (videoData as? Playable2)?.isPlayable ?: false
    }

    override fun onFocusChanged(isFocused: Boolean) {
        super.onFocusChanged(isFocused)
        controlsDelegate?.updateFocus()
    }

    override fun onPlaybackStateChanged(isPlaying: Boolean) {
        super<VideoControlsListener>.onPlaybackStateChanged(isPlaying)
        controlsDelegate?.updatePlaybackState()
        controlsDelegate?.updateControls()
    }

    override fun isCastActive(): Boolean = false // Default implementation

    /**
     * When the view becomes visible again, the hide timer is restarted.
     */
    override fun onHiddenChanged(isHidden: Boolean) {
        super.onHiddenChanged(isHidden)
        if (!isHidden) {
            scheduleHideControls()
        }
        controlsDelegate?.updateHiddenState()
    }

    /**
     * Refreshes every control helper.
     */
    fun notifyHelpersStateChanged() {
        controlsDelegate?.updatePlaybackIcon()
        controlsDelegate?.updateSeekbarVisibility()
        controlsDelegate?.updateBorders()
        controlsDelegate?.updateVisibility()
        controlsDelegate?.updateControls()
        controlsDelegate?.updateFullscreenButton()
    }

    fun notifyHelpersReset() {
        controlsDelegate?.updateResetState()
        controlsDelegate?.updateBuffering()
    }

    override fun getPlayerHelper(): VideoVolumeHelper? = volumeHelper

    fun getControlsVisibility(): Int {
        return if (isSeekbarAvailable()) View.VISIBLE else View.GONE
    }

    open fun getSeekbarVisibility(): Int {
        return if (isSeekbarAvailable()) seekbarVisibility else View.GONE
    }

    override fun setTimeText(text: String) {
        timeText = text
        controlsDelegate?.updateTimeText()
    }

    override fun setSeekbarVisible(visible: Boolean) {
        seekbarVisibility = if (visible) View.VISIBLE else View.GONE
        controlsDelegate?.updateSeekbarVisibility()
    }

    override fun onTapped() {
        unmuteVideo()
    }

    override fun onStopPlayback() {
        pause()
    }

    /**
     * Cancels the pending hide so the controls stay visible, and sets the volume to full (1.0). It
     * does nothing for unplayable items.
     */
    fun unmuteVideo() {
        if (isPlayable()) {
            setAutoPlay(true)
            cancelHideControls()
            getPlayerHelper()?.setVolume(1.0f)
        }
    }

    /**
     * The order matters: seeking is set before progress updates stop, so an updateSeekbar that is
     * already running will not overwrite the time text the user is dragging.
     */
    override fun onSeekStarted() {
        onSeekStartedListener?.invoke(getSeekbarState())
        setSeeking(true)
        unmuteVideo()
        cancelProgressUpdates()
    }

    /**
     * Only the label changes here; the player moves only through seekTo.
     */
    override fun onSeekPositionChanged(position: Long) {
        updateTimeText(position)
    }

    override fun seekTo(position: Long): Unit? {
        return playerHelper?.seekTo(position)
    }

    /**
     * Seeking is cleared before updateSeekbar, so the refresh writes the time text again and
     * restarts the one-second loop.
     */
    override fun onPlaybackStarted() {
        setSeeking(false)
        updateSeekbar()
        if (playerHelper?.isPlaying() == true) {
            scheduleHideControls()
        }
        onPlaybackStartedListener?.invoke(getSeekbarState())
    }

    /**
     * Controls are hidden first only if the video is playing. The listener is called only when
     * there is an item and a player helper, and it can be absent because it is held weakly. Hiding
     * is then scheduled again.
     */
    open fun onFullscreenClick() {
        if (playerHelper?.isPlaying() == true) {
            hideControls()
        }
        val currentItem = videoData
        if (currentItem != null) {
            playerHelper?.let {
                val info = getPlaybackInfo()
                val listener = getViewRef()?.get()
                listener?.onFullScreenClicked(currentItem, info)
            }
        }
        scheduleHideControls()
    }

    /** The close button: runs the close action this view model was given. */
    open fun onClose() {
        onCloseAction()
    }

    /**
     * Flips the global sound preference. The mute callback gets position 0 when there is no player
     * helper.
     */
    open fun onMuteClicked() {
        VideoPreferences.getSoundPreference().setSoundOn(!VideoPreferences.isSoundOn())
        scheduleHideControls()
        videoData?.let { onMuteChanged?.invoke(it, playerHelper?.getCurrentPosition() ?: 0L) }
    }

    /**
     * Publishes a new SeekbarData, updates the position text unless seeking, reports the remaining
     * time and reposts itself for 1000 ms later. Cancelling before posting stops the loops that
     * setItem, onPlaybackStarted and onProgressChanged would otherwise stack.
     */
    fun updateSeekbar() {
        playerHelper?.let { p ->
            val currentPosition = p.getCurrentPosition() ?: 0L
            // Missing positions default to 0, but the duration is passed through unchanged.
            val bufferedPosition = p.getBufferedPosition() ?: 0L
            val duration = p.getDuration()

            setSeekbarState(
                 ZExoSeekbar.SeekbarData(
                     position = currentPosition,
                     buffered = bufferedPosition,
                     duration = duration
                 )
            )
        }

        if (!isSeeking()) {
            updateTimeText(getSeekbarState()?.position)
        }

        // Duration text
        val durationUpdated = playerHelper?.getDuration()?.takeIf { it >= 0 }?.let {
            Util.getStringForTime(StringBuilder(), Formatter(), it)
            controlsDelegate?.updateDuration()
            Unit
        }
        // updateDuration is called whether or not the duration is non-negative.
        if (durationUpdated == null) {
            controlsDelegate?.updateDuration()
        }

        // Remaining time
        playerHelper?.getDuration()?.takeIf { it >= 0 }?.let { dur ->
            getSeekbarState()?.position?.takeIf { it >= 0 }?.let { pos ->
                elapsedMillis = dur - pos
                // Example: duration 90000 and position 30000 give 60000, which formats as "1:00";
                // a position past the end is clamped to "0:00".
                if (elapsedMillis < 0) elapsedMillis = 0
                val remainingTime = Util.getStringForTime(StringBuilder(), Formatter(), elapsedMillis)
                onTimeTextChanged(remainingTime)
            }
        }

        cancelProgressUpdates()
        getProgressUpdateTask()?.let { mainHandler?.postDelayed(it, 1000L) }
    }

    open fun getFullscreenButtonVisibility(): Int {
        // Shown only when the seekbar is available and the config has showSeekbar 1.
        return if (isSeekbarAvailable() && videoData?.config?.showSeekbar == 1) View.VISIBLE else View.GONE
    }

    open fun getSoundButtonVisibility(): Int {
        return if (isSeekbarAvailable() && videoData?.config?.showMute == 1) View.VISIBLE else View.GONE
    }

    /**
     * visibility is the inherited view-model state.
     */
    fun isSeekbarAvailable(): Boolean = seekbarEnabled && visibility == View.VISIBLE

    open fun getAutoPlayVisibility(): Int {
        // Needs the seekbar to be available and the config to have both expandable 1 and
        // orientation 1.
        return if (isSeekbarAvailable() && videoData?.config?.expandable == 1 && videoData?.config?.orientation == 1) View.VISIBLE else View.GONE
    }

    // Overridable properties

    open fun getSeekbarRanges(): ZExoSeekbar.MarkerData? = seekbarRanges

    open fun getTimeText(): String = timeText

    fun getStrokeColor(): Int {
        // The stroke data is read but not used for the color
        strokeHelper.lifecycle?.getStrokeData()
        return AtomicInitHolder.getColor(R.color.sushi_white)
    }

    /**
     * Always returns 0, whatever the stroke data is.
     */
    fun getStrokeWidth(): Int {
        strokeHelper.lifecycle?.getStrokeData()
        return 0
    }

    /**
     * The sushi corner radius is used only when the lifecycle item asks for a stroke; otherwise
     * the radius is 0.
     */
    fun getCornerRadius(): Float {
        val data = strokeHelper.lifecycle
        return if (data != null && data.shouldShowStroke()) {
            AtomicInitHolder.getDimen(R.dimen.sushi_corner_radius).toFloat()
        } else {
            0f
        }
    }

    override fun getSeekbarState(): ZExoSeekbar.SeekbarData? = seekbarState

    open fun getViewRef(): WeakReference<out VideoPlaybackListener>? = viewRef

    /**
     * Always returns 0f; the stroke data is read only when a stroke is shown.
     */
    override fun getBorderWidth(): Float {
        val data = videoData as? PlaybackLifecycle
        if (data != null && data.shouldShowStroke()) {
            data.getStrokeData()
        }
        return 0f
    }

    override fun isSeeking(): Boolean = seeking

    override fun setSeeking(seeking: Boolean) {
        this.seeking = seeking
    }

    override fun setSeekbarState(state: ZExoSeekbar.SeekbarData) {
        this.seekbarState = state
        controlsDelegate?.updateSeekbarState()
    }

    override fun videoPlaybackEnded() {
        super.videoPlaybackEnded()
        getViewRef()?.get()?.videoPlaybackEnded()
    }

    /**
     * Created on first use from the player view's context. If there is no context yet, it returns
     * null and tries again on the next call.
     */
    fun getGestureDetector(): GestureDetectorCompat? {
        if (gestureDetector == null) {
            val context = playerHelper?.playerView?.context
            gestureDetector = if (context != null) {
                GestureDetectorCompat(
                    context,
                    VideoGestureListener(this)
                )
            } else {
                null
            }
        }
        return gestureDetector
    }

    /**
     * A null or negative position shows "00:00". Otherwise the ExoPlayer formatter is used, so
     * 65000 becomes "1:05".
     */
    fun updateTimeText(position: Long?) {
        if (position != null && position >= 0) {
            val stringForTime = Util.getStringForTime(StringBuilder(), Formatter(), position)
            setTimeText(stringForTime)
        } else {
            setTimeText("00:00")
        }
    }

    override fun onAttached() {
        // Observe global sound preference changes
         VideoPreferences.getSoundPreference().observable.addObserver(this)
    }

    /**
     * Releases the player before detaching the player view.
     */
    override fun onDetach() {
        release()
        detachPlayerView()
    }

    override fun onStop() {
        cancelHideControls()
    }

    override fun onRemoveObserver() {
        VideoPreferences.getSoundPreference().observable.deleteObserver(this)
    }

    companion object {
        /**
         * Reads the global sound preference, so the icon matches the current on or off state.
         */
        fun getSoundIconText(): String {
            return if (VideoPreferences.isSoundOn()) {
                AtomicInitHolder.getString(R.string.icon_font_sound_on)
            } else {
                AtomicInitHolder.getString(R.string.icon_font_sound_no)
            }
        }
    }
}
