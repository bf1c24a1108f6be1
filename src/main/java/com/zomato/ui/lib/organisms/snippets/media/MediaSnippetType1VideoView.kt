/*
 * Binds a media snippet's video to a player view and keeps its cover, play/pause and mute icons in
 * step with the view model. Every control goes through videoVM and does nothing while it is null,
 * so setupVideoVMInteraction must come first. updateControls redraws both icons after each tap or
 * bind, and the view model calls hideCover on the first rendered frame.
 */
package com.zomato.ui.lib.organisms.snippets.media

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.application.services.partner.R
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * A media snippet's video: the player with the video's cover over it until its first frame, a
 * play/pause control and, bottom left, a mute button. Its view model is handed in
 * ([setupVideoVMInteraction]); a tap on the video goes to the view model's onClick.
 */
class MediaSnippetType1VideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    coverLeftPadding: Int = 0,
    coverRightPadding: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<MediaSnippetType1VideoData> {

    /**
     * The layout is inflated in this first init block so that the findViewById lookups in the
     * properties below find their views, since initializers and init blocks run in file order.
     */
    init {
        inflate(context, R.layout.layout_media_snippet_type_1_video, this)
    }

    val playerView: PlayerView = findViewById(R.id.player_view)
    private val coverImage: ImageView = findViewById(R.id.cover_image)
    val pausePlayRewindForward: ImageView = findViewById(R.id.pause_play_rewind_forward)
    val leftBottomControlsContainer: View = findViewById(R.id.left_bottom_controls_container)
    val muteButton: ImageView = findViewById(R.id.mute_button)

    var videoVM: MediaSnippetType1VideoVM? = null
        private set

    init {
        coverImage.setPadding(coverLeftPadding, 0, coverRightPadding, 0)
        playerView.useController = false
        setOnClickListener { videoVM?.onClick?.invoke() }
        pausePlayRewindForward.setOnClickListener {
            if (isVideoPlaying()) videoVM?.pause() else videoVM?.play()
            updateControls()
        }
        muteButton.setOnClickListener {
            val muted = videoVM?.videoData?.isMuted == true
            // Passing the current muted flag as the sound-enabled argument flips it: a muted video
            // gets sound enabled, an unmuted one gets it disabled.
            videoVM?.setSoundEnabled(muted)
            updateControls()
        }
    }

    /** Plays through this view model from now on (the one before lets go of its player). */
    fun setupVideoVMInteraction(vm: MediaSnippetType1VideoVM) {
        // Only a different view model is released, so attaching the same one again leaves its
        // player in place.
        if (videoVM !== vm) videoVM?.release()
        videoVM = vm
        vm.attachPlayerView(playerView)
    }

    override fun setData(data: MediaSnippetType1VideoData?) {
        data ?: return
        // Identity comparison: rebinding the same data object leaves the item alone. The cover
        // comes back only for a new item or when nothing plays, so rebinding a playing video does
        // not hide it.
        val isNewItem = videoVM?.videoData !== data
        if (isNewItem) videoVM?.setItem(data)
        if (isNewItem || !isVideoPlaying()) coverImage.visibility = View.VISIBLE
        ViewUtils.loadImage(coverImage, data.thumbnail?.url?.let { ImageData(it) }, null)
        val controls = if (data.showControls) View.VISIBLE else View.GONE
        pausePlayRewindForward.visibility = controls
        muteButton.visibility = controls
        updateControls()
        // Playback starts only when both the item and the view model allow auto play.
        if (data.autoPlay && videoVM?.getAutoPlay() == true) videoVM?.play()
    }

    fun isVideoPlaying(): Boolean = videoVM?.playerHelper?.isPlaying() == true

    internal fun hideCover() {
        coverImage.visibility = View.GONE
    }

    private fun updateControls() {
        pausePlayRewindForward.setImageResource(
            if (isVideoPlaying()) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play
        )
        muteButton.setImageResource(
            if (videoVM?.videoData?.isMuted == true) android.R.drawable.ic_lock_silent_mode
            else android.R.drawable.ic_lock_silent_mode_off
        )
    }
}
