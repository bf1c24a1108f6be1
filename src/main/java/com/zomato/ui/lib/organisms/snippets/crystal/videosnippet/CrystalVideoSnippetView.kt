/*
 * Renders a card with a title, a subtitle, a thumbnail or Lottie image and an inline video player
 * under a fading overlay, and reports taps, play duration and position to a host through
 * CrystalVideoSnippetInteraction. setData stores the item in videoData and draws the static parts.
 * It then calls setVideoData, which hands off to setupVideoPlayer to size the player, wire a
 * VideoPlayerListener and VideoPlaybackCallbacks, and start playback unless the user paused or the
 * video ended. Play state lives in videoData (isPlaying, isPausedByUser, isVideoEnded,
 * isCurrentItem, currentPosition, totalDuration), so it outlives rebinding and window attach and
 * detach. Two main-thread handlers run the delayed work: one hides the overlay and the other
 * records the playback position.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.application.services.partner.R
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.chatsdk.chatuikit.snippets.SnippetActionRunnable
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconBinder
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.IconTextConfig
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.ItemEventReceiver
import com.zomato.ui.atomiclib.utils.rv.data.ItemPayloadData
import com.zomato.ui.atomiclib.utils.rv.data.VideoLifecycleAware
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.action.OpenVideoViewerActionData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.helper.ButtonViewRenderer
import com.zomato.ui.lib.organisms.snippets.helper.ItemStateHolder
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData.VideoDataCopier
import com.zomato.ui.lib.utils.applyImageContainer
import com.zomato.ui.atomiclib.utils.setMarginsRes
import java.util.Locale

class CrystalVideoSnippetView : ConstraintLayout, DataBindable<CrystalVideoSnippetDataType1>, ButtonViewRenderer, ItemEventReceiver, VideoLifecycleAware, ItemStateHolder {
    companion object {
        /**
         * Each overlay fade runs for 200 ms, and setControlsVisible starts one for each overlay
         * view.
         */
        @JvmStatic
        fun fadeIn(view: View?): ObjectAnimator {
            return AnimatorUtil.getFadeInAnimator(view, 200L)
        }

        @JvmStatic
        fun fadeOut(view: View?): ObjectAnimator {
            return AnimatorUtil.getFadeOutAnimator(view, 200L, true)
        }

        const val DEFAULT_FLAGS = 0

        /** The posted progress update: reads the player's position into the bar. */
        @JvmStatic
        fun setUpProgressBar(view: CrystalVideoSnippetView) {
            // Delegates to the private setUpProgressBar, which stores the player position in
            // videoData.currentPosition and passes it to the host.
            view.setUpProgressBar()
        }
    }

    /**
     * The bound item, which also stores the playback state that VideoPlayerListener and
     * VideoPlaybackCallbacks read and write, so it must be set before setupVideoPlayer runs.
     */
    @JvmField
    var videoData: CrystalVideoSnippetDataType1? = null
    /**
     * Set once in the constructor; every tracking, navigation and position call is skipped when it
     * is null.
     */
    private val interaction: CrystalVideoSnippetInteraction?

    /**
     *  basic initalization
     */
    private val cornerRadius: Float = ViewUtils.getDimenPx(R.dimen.dimen_16, context).toFloat()
    /**
     * Runs only the delayed auto-hide of the overlay. It is kept apart from playbackHandler so
     * that pauseVideo, which clears playbackHandler's queue, leaves a pending hide in place.
     */
    private val controlsHandler = Handler(Looper.getMainLooper())
    /**
     * Runs the delayed position read; pauseVideo and onDetachFromWindow clear its queue.
     */
    private val playbackHandler = Handler(Looper.getMainLooper())
    /**
     * Delay for both the overlay auto-hide and the position read posted by playVideo.
     */
    private val handlerDelayMillis = 2000L
    /**
     * These four views are public because VideoPlayerListener changes bufferingIcon and
     * videoProgressBar directly.
     */
    val videoView: MediaSnippetType1VideoView
    val videoContainer: FrameLayout
    val videoProgressBar: ZProgressBar
    val bufferingIcon: ProgressBar
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val animationView: ZLottieAnimationView
    private val imageView: ZRoundedImageView
    private val videoTitleView: ZTextView
    private val leftContainer: FrameLayout
    private val videoSubtitleView: ZTextView
    private val playPauseIcon: StaticIconView
    private val leftIcon: StaticIconView
    private val rightIcon: ZIconFontTextView
    private val actionButton: ZButton
    private val gradientView: View

    /**
     * custom thumbnail - image displayed before video play
     * */

    val customThumbnailView: ZRoundedImageView

    /**
     * TrackingEvents
     */
    private val playPauseTrackingEvent: String = "O2CrystalVideoPlayPauseTap"
    private val soundTrackingEvent: String = "O2CrystalVideoSoundTap"
    val playDurationTrackingEvent: String = "O2CrystalVideoPlayDuration"
    private val fullscreenTrackingEvent: String = "O2CrystalVideoFullscreenTap"
    private val impressionTrackingEvent: String = "O2CrystalVideoImpression"

    /**
     * Fallback edge in pixels for the thumbnail and the Lottie view when the image data gives no
     * width or height.
     */
    private val defaultThumbnailSize = resources.getDimensionPixelSize(R.dimen.size_48)

    private val interactionHelper = SnippetActionRunnable(this, 6)

    @JvmOverloads
    constructor(ctx: Context, attrs: AttributeSet? = null, defStyle: Int = DEFAULT_FLAGS, interaction: CrystalVideoSnippetInteraction? = null) : super(
            ctx,
            attrs,
            defStyle
    ) {
        this.interaction = interaction
            LayoutInflater.from(context)
                    .inflate(R.layout.layout_crystal_video_snippet_type_1, this, true)

        /**
         * Association
         */
        videoView = findViewById(R.id.player_container)
        videoContainer = findViewById(R.id.video_container)
        videoProgressBar = findViewById(R.id.video_progress_bar)
        bufferingIcon = findViewById(R.id.buffering_icon)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        animationView = findViewById(R.id.animation_view)
        imageView = findViewById(R.id.image)
        videoTitleView = findViewById(R.id.video_title)
        leftContainer = findViewById(R.id.left_container)
        videoSubtitleView = findViewById(R.id.video_subtitle)
        playPauseIcon = findViewById(R.id.play_pause_icon)
        leftIcon = findViewById(R.id.left_icon)
        rightIcon = findViewById(R.id.right_icon)
        actionButton = findViewById(R.id.button)
        val titleSubtitleContainer = findViewById<LinearLayout>(R.id.video_title_subtitle_container)
        gradientView = findViewById(R.id.gradient_view)
        customThumbnailView = findViewById(R.id.custom_thumbnail)

        /**
         * layout margins and rounded corners
         */
        val topRight = R.dimen.sushi_spacing_femto
        videoView.setMarginsRes(start = topRight, end = topRight)
        // The same cornerRadius is applied to the container, the player, the player's inner view
        // and the gradient, so every layer of the video stack clips alike.
        ViewUtils.setCornerRadius(cornerRadius, 0, videoContainer)
        ViewUtils.setCornerRadius(cornerRadius, 0, videoView)
        ViewUtils.setCornerRadius(cornerRadius, 0, videoView.playerView)
        ViewUtils.setCornerRadius(cornerRadius, 0, gradientView)

        /**
         * OnClickListeners
         */
        setOnClickListener {
            onVideoClicked()
        }
        videoView.playerView.videoSurfaceView?.setOnClickListener {
            onVideoClicked()
        }
        playPauseIcon.setOnClickListener {
            onPlayPauseToggled()
        }
        customThumbnailView.setOnClickListener {
            onPlayTapped()
        }
        leftIcon.setOnClickListener {
            onSoundTapped()
        }
        rightIcon.setOnClickListener {
            onVideoClicked()
        }
        actionButton.setOnClickListener {
            onVideoClicked()
        }

        resources.getDimensionPixelSize(R.dimen.size_48)

        // Posts a single position read two seconds after construction; it records anything only if
        // setData has stored videoData by then.
        playbackHandler.postDelayed({ setUpProgressBar() }, 2000)
        videoData?.let {
            it.totalDuration = videoView.videoVM?.getDuration() ?: 0L
        }
    }

    /**
     * Gives an id only for network videos; other media give null, which still goes into the
     * tracking lists as a null entry.
     */
    private fun getVideoId(): String?{
        return (videoData?.containerVideoData?.media?.mediaData as? NetworkVideoData)?.id
    }

    /**
     * Decides by the player's actual state, not by videoData.isPlaying. The isPausedByUser flag
     * set here is what later stops setupVideoPlayer, onAttachToWindow and onLifecycleStateChanged
     * from resuming on their own.
     */
    private fun onPlayPauseToggled(){
        val eventName = playPauseTrackingEvent
        if (videoView.isVideoPlaying()) {
            interaction?.trackCrystalVideoSnippetType1(eventName, listOf(getVideoId(),"pause"))
            videoData?.isPausedByUser = true
            pauseVideo()
        } else {
            interaction?.trackCrystalVideoSnippetType1(eventName, listOf(getVideoId(), "play"))
            videoData?.isPausedByUser = false
            playVideo()
        }
    }

    /**
     * Acts only when the network video's snippetConfig has hasAudio equal to 1; otherwise the tap
     * is ignored. Example: with isSoundOn false, isMuted is true, so the event logs "unmute",
     * setSoundState(true) turns sound on, and the host receives the same true.
     */
    private fun onSoundTapped(){
        val snippetData = videoData?.containerVideoData?.media?.mediaData as? NetworkVideoData
        val videoConfig = snippetData?.snippetConfig
        if (videoConfig != null){
            val mutableState = videoConfig.hasAudio
            if (mutableState != null && mutableState == 1) {
                // sound toggle is enabled for this video
                val trackingEvent = soundTrackingEvent
                val isMuted = videoData?.containerVideoData?.let { media ->
                    !media.isSoundOn
                } ?: false
                interaction?.trackCrystalVideoSnippetType1(trackingEvent, listOf(getVideoId(), if (isMuted) "unmute" else "mute"))
                setSoundState(isMuted);
                interaction?.onMuteButtonClicked(isMuted);
            }
        }
    }

    /**
     * Clears isVideoEnded and isPausedByUser before rebuilding. Without this, setupVideoPlayer
     * would reload the cover for an ended video, or skip playVideo for a user pause.
     */
    fun onPlayTapped(){
        if (videoView.isVideoPlaying()){
            return //don't do anything if the video is already playing
        }
        val trackingEvent = playPauseTrackingEvent
        interaction?.let {
            val list = listOf(getVideoId(), "play")
            it.trackCrystalVideoSnippetType1(
                trackingEvent,
                list
            )
        }

        //  play current video
        videoData?.isVideoEnded = false
        videoData?.isPausedByUser = false
        setupVideoPlayer()
    }

    /**
     * Marks the video as paused by the user before opening the viewer, so later attach or resume
     * does not restart it inline; the player itself is not paused here.
     */
    private fun onVideoClicked(){
        videoData?.isPausedByUser = true

        // tracking fullscreen tap event
        interaction?.let {
            val list = listOf(getVideoId())
            it.trackCrystalVideoSnippetType1(fullscreenTrackingEvent, list)
        }

        // opening video viewer
        interaction?.let {
            // An icon click action takes priority. Otherwise an open_video_viewer action is built
            // from the network video, with autoplay, controls, mute, seekbar and loop set to 1,
            // and seekPosition set to the inline position. Example: a currentPosition of 42500 ms
            // gives a seekPosition of 42500.
            val data = videoData?.containerVideoData?.iconData?.clickAction ?: run {
                val networkVideoData = videoData?.containerVideoData?.media?.mediaData as? NetworkVideoData
                networkVideoData?.config?.let { config ->
                    config.autoplay = 1
                    config.showControls = 1
                    config.showMute = 1
                    config.showSeekbar = 1
                    config.loop = 1
                    config.seekPosition = videoData?.currentPosition?.toInt()
                }
                ActionItemData("open_video_viewer", OpenVideoViewerActionData(networkVideoData))
            }
            it.onClickActionTriggered(data)
        }
    }

    /**
     * Copies the player position into videoData.currentPosition, using 0 when there is no VM or no
     * playback info. It then reports that position with the URL and the current-item flag. Nothing
     * reposts it, so each post yields one update.
     */
    private fun setUpProgressBar() {
        videoData?.let {
            it.currentPosition = videoView.videoVM?.getPlaybackInfo()?.position ?: 0L
        }
        interaction?.let {
            val urlId = videoData?.containerVideoData?.media?.mediaData as? NetworkVideoData
            it.onVideoCarouselPositionUpdate(
                    urlId?.url,
                    videoData?.isCurrentItem == true, videoData?.currentPosition ?: 0L
            )
        }

    }

    /**
     * Reads the media type from the stored videoData, which setData assigns before calling here.
     * Any value other than "video", including null, hides the player and fades the overlay out.
     */
    private fun setVideoData(videoData: CrystalVideoSnippetDataType1) {
        val mediaType = this.videoData?.containerVideoData?.media?.mediaType
        if ("video" != mediaType) {
            videoView.visibility = GONE
            setControlsVisible(false, false)
            return
        }else{
            setupVideoPlayer()
        }
    }

    /**
     * The host drives playback through payloads; both calls do nothing when the player is hidden
     * or already in the requested state.
     */
    override fun onPayloadReceived(payload: ItemPayloadData) {
        if (payload.shouldPlay) {
            playVideo()
        } else {
            pauseVideo()
        }
    }

    /**
     * isPlay selects one of two icon-font glyphs, drawn white at textsize_700. Callers pass true
     * while playing, and false when paused or ended.
     */
    fun setPlayPauseIcon(isPlay: Boolean) {
        val iconData = IconData(if (isPlay) "EA17" else "E89C")
        val textData = IconTextConfig.create(iconData, colorRes = R.color.sushi_white, textSizePx = context.resources.getDimensionPixelOffset(R.dimen.sushi_textsize_700))
        StaticIconBinder.setIconData(playPauseIcon, textData)
    }

    fun getInteraction(): CrystalVideoSnippetInteraction?{
        return this.interaction
    }

    /**
     * The second flag sets the direction. True fades the overlay in when the title is hidden;
     * false fades it out when the title is visible, so the title's visibility stands for the whole
     * overlay. The play/pause icon is not faded in while the buffering spinner shows. When
     * showControls is true, any pending hide is cancelled and a new fade-out is scheduled after
     * handlerDelayMillis, so the overlay stays up two seconds after the last call.
     */
    fun setControlsVisible(showControls: Boolean?, isBufferingScreen: Boolean) {
        val playPauseView = playPauseIcon
        val rightIconView = rightIcon
        val leftIconView = leftIcon
        val gradientView = gradientView
        val videoSubtitle = videoSubtitleView
        val videoTitle = videoTitleView
        if (isBufferingScreen && videoTitle.visibility != View.VISIBLE) {
            fadeIn(videoTitle).start()
            fadeIn(videoSubtitle).start()
            fadeIn(gradientView).start()
            fadeIn(leftIconView).start()
            fadeIn(rightIconView).start()
            if (bufferingIcon.visibility != View.VISIBLE) {
                fadeIn(playPauseView).start()
            }
        } else if (!isBufferingScreen) {
            if (videoTitle.visibility == View.VISIBLE) {
                fadeOut(videoTitle).start()
                fadeOut(videoSubtitle).start()
                fadeOut(gradientView).start()
                fadeOut(leftIconView).start()
                fadeOut(rightIconView).start()
                fadeOut(playPauseView).start()
            }
        }
        if (showControls == true) {
            controlsHandler.removeCallbacksAndMessages(null)
            controlsHandler.postDelayed({ setControlsVisible(false, false) }, handlerDelayMillis)
        }
    }


    /**
     * Acts only when the player is visible and playing. It cancels the pending position read and
     * leaves isPausedByUser untouched, so each caller decides whether the pause counts as the
     * user's.
     */
    fun pauseVideo() {
        if (videoView.visibility == VISIBLE && videoView.isVideoPlaying()) {
            playbackHandler.removeCallbacksAndMessages(null)
            videoData?.isPlaying = false
            setPlayPauseIcon(false)
            videoView.videoVM?.pause()
        }
    }

    /**
     * Acts only when the player is visible and not already playing. It clears isPausedByUser, so
     * any start, including host payloads and lifecycle resume, cancels an earlier user pause. It
     * posts one position read for two seconds later, then shows the overlay with its auto-hide
     * scheduled.
     */
    fun playVideo() {
        if (videoView.visibility == VISIBLE && !videoView.isVideoPlaying()) {
            videoData?.isPausedByUser = false
            playbackHandler.postDelayed({ setUpProgressBar() }, handlerDelayMillis)
            videoData?.isPlaying = true
            setPlayPauseIcon(true)
            setControlsVisible(true, true)
            videoView.videoVM?.play()
        }
    }

    /**
     * Returning while playing keeps a rebind or reattach from rebuilding a running player.
     */
    fun setupVideoPlayer() {
        if(videoView.isVideoPlaying()){
            return;
        }

        // Only network videos get a player; any other media data goes to the else branch, which
        // hides the player and releases it.
        val networkVideoData = (videoData?.containerVideoData?.media?.mediaData as? NetworkVideoData)

        if(networkVideoData!=null) {
            val videoFlipSwipeRatio = networkVideoData.aspectRatio

            // hide controls
            var videoConfig = networkVideoData.snippetConfig
            // Sets the config's showControls to 0. The player's own play/pause, bottom controls
            // and mute button are hidden below, which leaves only this view's overlay.
            videoConfig?.showControls = 0

            videoView.visibility = View.VISIBLE;

            // hide exoplayer controls
            videoView.pausePlayRewindForward
                    .visibility = View.GONE
            videoView.leftBottomControlsContainer
                    .visibility = View.GONE
            videoView.muteButton.visibility = View.GONE

            var mediaData = MediaSnippetType1VideoData()
            VideoDataCopier.copyFromNetwork(mediaData, networkVideoData)
            mediaData.aspectRatio = videoFlipSwipeRatio

            var videoWidth : Int = 0;
            var videoHeight : Int = 0;

            val screenWidth = ViewUtils.getScreenWidth()

            // An anchorWidth of exactly 1.0 gets femto side margins; any other value, including
            // null, gets size_22.
            when(networkVideoData.anchorWidth){
                1.0f -> videoContainer.setMarginsRes(start = R.dimen.sushi_spacing_femto, end = R.dimen.sushi_spacing_femto)
                else -> videoContainer.setMarginsRes(start = R.dimen.size_22, end = R.dimen.size_22)
            }
            // Width is the screen width scaled by anchorWidth (1 when null), minus four page-side
            // spacings; height follows from the aspect ratio. Example: a 1080 px screen, an
            // anchorWidth of 1 and a 40 px page-side spacing give 1080 − 160 = 920 px wide, and a
            // ratio of 1.6 gives 575 px high.
            val flipScreenWidth = (screenWidth*(networkVideoData.anchorWidth?: 1f) - videoView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)*4).toInt()
            videoWidth = flipScreenWidth
            videoHeight = (videoWidth.toFloat() / videoFlipSwipeRatio).toInt()

            // updating video width in all containers

            // handling playerView container
            val videoPlayerLayoutParams = videoView.playerView.layoutParams
            // The player, its wrapper, the outer container and the thumbnail all get the same
            // size, so the thumbnail covers the video exactly until it is hidden.
            videoPlayerLayoutParams.width = videoWidth
            videoPlayerLayoutParams.height = videoHeight

            // handling videoContainer
            val videoViewContainerParams = videoView.layoutParams
            videoViewContainerParams.width = videoWidth
            videoViewContainerParams.height = videoHeight

            val videoContainerParams = videoContainer.layoutParams
            videoContainerParams.width = videoWidth
            videoContainerParams.height = videoHeight

            // setting same width and height to customCoverImage
            val coverImageViewParams = customThumbnailView.layoutParams
            coverImageViewParams.width = videoWidth
            coverImageViewParams.height = videoHeight

            /**
             * rendering coverImage
             * */

            val coverImageUrl = networkVideoData.thumb?.url?.let { ImageData(it) }
            // The thumbnail stays visible until VideoPlayerListener hides it on STATE_READY.
            ViewUtils.loadImage(customThumbnailView, coverImageUrl, null)

            // player
            val metricsVideoCompleteCallback: VideoPlaybackCallbacks = VideoPlaybackCallbacks(this)
            // A new listener and new callbacks are built on every call. The listener updates this
            // view's overlay from player states, and the callbacks handle completion.
            val playerListener = VideoPlayerListener(videoView, mediaData, this, metricsVideoCompleteCallback);
            playerListener.setItem(mediaData)
            playerListener.attachPlayerView(videoView.playerView)
            // RESIZE_MODE_ZOOM fills the fixed box and crops the video wherever its ratio differs
            // from the box.
            videoView.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
            videoView.setupVideoVMInteraction(playerListener)
            videoView.setData(mediaData)

            // passing the last isSoundOn state to the player
            setSoundState(videoData?.containerVideoData?.let { media ->
                media.isSoundOn
            } ?: false)


            // An ended video only reloads its cover. Otherwise playback starts unless the user
            // paused; for example, after onPlayTapped clears both flags, playVideo runs here.
            if(videoData?.isVideoEnded == true) {
                // set COVER_IMAGE
                val coverImageUrl = networkVideoData.thumb?.url?.let { ImageData(it) }
                ViewUtils.loadImage(customThumbnailView, coverImageUrl, null)
            }else if (videoData?.isPausedByUser != true) {
                playVideo();
            }
        }else{
            // For non-network media the player and the progress bar are hidden and the VM is
            // released.
            videoView.visibility = View.GONE
            pauseVideo()
            videoView.videoVM?.release()
            videoProgressBar.visibility = View.GONE
        }
    }

    /**
     * The impression is sent once per item: isTracked must be exactly false, and it is set true
     * before tracking. An ended video returns before the player is built, so it keeps its cover.
     * For the current carousel item that the user did not pause, the player seeks to the saved
     * position and the bar shows the percentage played; for example, 30000 of 120000 ms gives 25.
     * Other items play unless the user paused them.
     */
    override fun onAttachToWindow() {
        if (videoData?.isTracked == false) {
            videoData?.isTracked = true
            interaction?.let{
                it.trackCrystalVideoSnippetType1(
                    impressionTrackingEvent, listOf(getVideoId())
                )
            }
        }
        if(videoData?.isVideoEnded == true){
            return
        }
        setupVideoPlayer()
        if (videoData?.isCurrentItem == true) {
            if (videoData?.isPausedByUser == true) {
                pauseVideo()
            } else {
                // move player to the saved position
                videoView.videoVM?.playerHelper?.seekTo(videoData?.currentPosition)
                // set position of progressBar
                val fraction = videoData?.let {
                    (it.currentPosition / (videoData?.totalDuration?.toDouble() ?: 1.0) * 100).toInt()
                } ?: 0
                videoProgressBar.setProgress(fraction)
            }
        } else if (videoData?.isPausedByUser == true) {
            pauseVideo()
        } else {
            playVideo()
        }
        onAttachedToWindow()
    }

    /**
     * Play duration is reported only for videos that did not end, because onVideoCompleted has
     * already reported the full length. Both handlers are then cleared so no hide or position read
     * runs after detach, and the player is paused and released; onAttachToWindow builds a new one.
     */
    override fun onDetachFromWindow() {
        if (videoData?.isVideoEnded == false){
            val currentTime = videoData?.currentPosition
            val totalDuration = videoData?.totalDuration
            if(currentTime!=null && totalDuration!=null) {
                trackPlayDuration(currentTime, totalDuration)
            }
        }
        controlsHandler.removeCallbacksAndMessages(null)
        playbackHandler.removeCallbacksAndMessages(null)
        pauseVideo()
        videoView.videoVM?.release()
        onDetachedFromWindow()
    }

    /**
     * Stores whether this is the carousel's current item, which onAttachToWindow and the position
     * reports read. It then tells the host, along with the last saved position.
     */
    override fun setCurrentlyItemState(state: Boolean) {
        videoData?.isCurrentItem = state
        interaction?.let{
            it.onVideoCarouselPositionUpdate(
                (videoData?.containerVideoData?.media?.mediaData as? NetworkVideoData)?.url,
                state, videoData?.currentPosition ?: 0L
            )
        }
    }

    /**
     * RESUMED plays only when isVideoEnded and isPausedByUser are both false; a null videoData
     * fails that test and only sets the paused icon. STARTED without RESUMED pauses, and lower
     * states do nothing.
     */
    override fun onLifecycleStateChanged(lifeCycleState: Lifecycle.State) {
        if (lifeCycleState.isAtLeast(Lifecycle.State.RESUMED)){
            if ((videoData?.isVideoEnded == false) && (videoData?.isPausedByUser == false)) {
                playVideo()
            }else{
                setPlayPauseIcon(false)
            }
        }else if (lifeCycleState.isAtLeast(Lifecycle.State.STARTED)){
            pauseVideo();
        }

    }

    /**
     * Writes the flag into containerVideoData first, so a later setupVideoPlayer restores it and
     * onSoundTapped toggles from it. With a snippetConfig, the left icon shows and the player's
     * sound follows the flag; a hasAudio of 1 picks one of two glyphs by state, while any other
     * value gives a third glyph in a dimmed colour. Without a snippetConfig, the icon is hidden
     * and sound is turned off.
     */
    fun setSoundState(isSoundOn: Boolean){
        // update videoData according to the current mute controls UI layout
        videoData?.containerVideoData?.isSoundOn = isSoundOn

        // logic to toggle between different icon theme
        val snippetData = videoData?.containerVideoData?.media?.mediaData as? NetworkVideoData
        val videoConfig = snippetData?.snippetConfig
        val soundContainer = leftIcon
        val currentVideoPlayer = videoView
        if (videoConfig != null) {
            soundContainer.visibility = View.VISIBLE
            currentVideoPlayer.videoVM?.setSoundEnabled(isSoundOn)
            val enabledState = videoConfig.hasAudio
            val iconData: IconData?
            if (enabledState != null && enabledState == 1) {
                iconData = IconData(if (isSoundOn) "EA61" else "EA60")
                StaticIconBinder.setIconData(
                    soundContainer,
                    IconTextConfig.create(
                        iconData,
                        colorRes = R.color.sushi_white,
                        textSizePx = context.resources.getDimensionPixelOffset(R.dimen.sushi_textsize_600)
                    )
                )
            } else {
                iconData = IconData("EA5F")
                StaticIconBinder.setIconData(
                    soundContainer,
                    IconTextConfig.create(
                        iconData,
                        colorRes = R.color.color_white_with_alpha_sixty,
                        textSizePx = context.resources.getDimensionPixelOffset(R.dimen.sushi_textsize_600)
                    )
                )
            }
        } else {
            currentVideoPlayer.videoVM?.setSoundEnabled(false)
            soundContainer.visibility = View.GONE
        }
    }

    /**
     * Reports the watched fraction to three decimals in an English locale, so the decimal point is
     * a dot, along with the whole seconds watched. Example: 45000 of 120000 ms gives "0.375" and
     * "45". A null, a negative position or a zero total sends nothing.
     */
    fun trackPlayDuration(currentTime: Long?, totalDuration: Long?) {
        if (currentTime != null && totalDuration != null && currentTime >= 0 && totalDuration > 0) {
            val percentage = try {
                currentTime.toDouble() / totalDuration
            } catch (e: Exception) {
                AtomicInitHolder.provider?.logException(e)
                0
            }
            interaction?.trackCrystalVideoSnippetType1(
                playDurationTrackingEvent,
                listOf(
                    getVideoId(),
                    String.format(Locale.ENGLISH, "%.3f", percentage),
                    (currentTime/1000).toString()
                )
            )
        }
    }

    /**
     * videoData is assigned first because setVideoData and setupVideoPlayer read the field, not
     * the argument. A null argument leaves the previous item and its views in place.
     */
    override fun setData(data: CrystalVideoSnippetDataType1?) {
        if (data == null) return

        videoData = data

        // rendering title subtitle and image
        val snippetContext = context
        val baseImageData = data.getImageData()
        /**
         * for the animation of lottie view
         * definite height and width is being set for animation.
         * */
        val leftContainer = this.leftContainer
        // A Lottie URL takes priority over a plain image URL; with neither, both views are hidden.
        if (!baseImageData?.animationData?.url.isNullOrEmpty()) {
            val image1Data = baseImageData?.animationData
            animationView.setAnimationFromUrl(
                image1Data?.url.orEmpty()
            )
            // A loop of false gives a repeat count of 1; otherwise repeatCount is used, or -1 when
            // it is absent, which Lottie treats as infinite. Example: a loop of true with a
            // repeatCount of 3 gives 3.
            val loop =
                if (image1Data != null && image1Data.loop == false) 1
                else image1Data?.repeatCount ?: -1

            animationView.setRepeatCount(loop)
            animationView.postDelayed({ animationView.playAnimation() }, 200)

            imageView.visibility = View.GONE
            animationView.visibility = View.VISIBLE

            val color = snippetContext.resources.getColor(R.color.sushi_white)
            val cornerRadius =
                snippetContext.resources.getDimensionPixelOffset(R.dimen.size_40).toFloat()
            // Border width comes from the image data in dp, else the pico spacing; border colour
            // comes from the first listed colour, else grey_200.
            val internalPadding = baseImageData?.border?.width?.let {
                ViewUtils.dpToPx(it.toInt())
            } ?: run {
                snippetContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            }
            val borderColor = ViewUtils.getColorFromData(
                snippetContext,
                baseImageData?.border?.colors?.let { ListUtils.getSafely(0, it) }
            ) ?: snippetContext.resources.getColor(R.color.sushi_grey_200)
            ViewUtils.setRoundedBackground(
                animationView,
                color, cornerRadius,
                borderColor,
                internalPadding
            )

            val layoutParams = animationView.layoutParams as? FrameLayout.LayoutParams
            layoutParams?.apply {
                // Size comes from the image data in dp, falling back to defaultThumbnailSize.
                height = baseImageData?.height?.let { ViewUtils.dpToPx(it) } ?: defaultThumbnailSize
                width = baseImageData?.width?.let { ViewUtils.dpToPx(it) } ?: defaultThumbnailSize
            }
            val CONTAINER_PADDING = snippetContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
            animationView.setPadding(CONTAINER_PADDING, CONTAINER_PADDING, CONTAINER_PADDING, CONTAINER_PADDING)

            val CONTAINER_CORNER_RADIUS =
                snippetContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
            leftContainer.setPadding(CONTAINER_CORNER_RADIUS, CONTAINER_CORNER_RADIUS, CONTAINER_CORNER_RADIUS, CONTAINER_CORNER_RADIUS)
            val CONTAINER_BORDER_COLOR = snippetContext.resources.getColor(R.color.sushi_white)
            ViewUtils.setRoundedBackground(
                snippetContext.resources.getDimension(R.dimen.sushi_spacing_femto),
                CONTAINER_BORDER_COLOR,
                leftContainer
            )
        } else if (!baseImageData?.url.isNullOrEmpty()) {
            applyImageContainer(
                leftContainer,
                imageView,
                baseImageData,
                defaultThumbnailSize,
                false
            )
            animationView.visibility = View.GONE
        } else {
            imageView.visibility = View.GONE
            animationView.visibility = View.GONE
        }
        ViewUtils.setTextData(titleView, TextDataFactory.create(34, data.getTitleData(), colorResId = R.color.sushi_grey_900))
        ViewUtils.setTextData(subtitleView, TextDataFactory.create(11, data.getSubtitleData(), colorResId = R.color.sushi_grey_500))
        ViewUtils.setTextData(videoTitleView, TextDataFactory.create(
            33,
            data.containerVideoData?.getTitleData(),
            colorResId = R.color.sushi_white
        ))
        ViewUtils.setTextData(videoSubtitleView, TextDataFactory.create(
            12,
            data.containerVideoData?.getSubtitleData(),
            colorResId = R.color.sushi_white
        ))
        val buttonData = data.buttonData
        actionButton.setButtonData(buttonData, R.dimen.sushi_spacing_nano)

        /* rendering video data */
        setVideoData(data)
        // After the video is set up, the overlay fades in with its two-second auto-hide and the
        // play icon is shown.
        setControlsVisible(true, true)
        setPlayPauseIcon(true);
        // A bgColor that cannot be resolved falls back to white; a missing bgColor gives a
        // transparent rounded background.
        if (data.bgColor != null) {
            context?.let { ctx ->
                ViewUtils.setRoundedBackground(
                    cornerRadius,
                    ViewUtils.getColorFromData(ctx, data.bgColor) ?: ContextCompat.getColor(ctx, R.color.sushi_white),
                    this
                )
            }
        } else {
            context?.let { ctx ->
                ViewUtils.setRoundedBackground(
                    cornerRadius,
                    ContextCompat.getColor(ctx, R.color.color_transparent),
                    this
                )
            }
        }
        ViewUtils.applyLayoutConfig(this, data.layoutConfig)
    }

    /**
     * Interface to send events back to the host.
     */
    interface CrystalVideoSnippetInteraction {
        fun onClickActionTriggered(actionItemData: ActionItemData?)
        /**
         * Receives the video URL, the current-item flag and the position in milliseconds.
         */
        fun onVideoCarouselPositionUpdate(videoUrl: String?, state: Boolean, videoDurationMillis: Long)
        fun onCrystalVideoSnippetType1Clicked(v: ActionItemData?)
        fun trackCrystalVideoSnippetType1(eventName: String, metadata: List<String?>?)
        fun onVideoEnded(url: String): Boolean
        fun onMuteButtonClicked(isMuted: Boolean)
    }
}
