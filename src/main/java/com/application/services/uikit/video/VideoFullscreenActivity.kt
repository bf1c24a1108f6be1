package com.application.services.uikit.video

import android.net.Uri
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.ui.PlayerView
import com.application.services.uikit.video.exoplayer.ExoPlayableImpl

/**
 * Plays one video, the "video_data" extra (a VideoData), across the whole screen: it plays while the screen is
 * seen and holds audio focus, pauses when either goes, and back leaves it. Without a video address it closes.
 */
class VideoFullscreenActivity : AppCompatActivity() {
    var playable: ExoPlayableImpl? = null
    lateinit var audioFocusManager: VideoAudioFocusManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        audioFocusManager = VideoAudioFocusManager(this, { playable?.play() }, { pause() })
        @Suppress("DEPRECATION")
        val url = intent.getParcelableExtra<VideoData>("video_data")?.url
        if (url == null) {
            finish()
            return
        }
        val playerView = PlayerView(this)
        setContentView(playerView)
        playable = ExoPlayableImpl(this, Uri.parse(url)).apply {
            setPlayerView(playerView)
            prepare()
        }
        onBackPressedDispatcher.addCallback(this) { FullscreenBackAction(this@VideoFullscreenActivity).invoke() }
    }

    override fun onStart() {
        super.onStart()
        FullscreenStopAction(this).invoke()
    }

    override fun onStop() {
        pause()
        audioFocusManager.abandonAudioFocus()
        super.onStop()
    }

    override fun onDestroy() {
        playable?.release()
        playable = null
        super.onDestroy()
    }

    private fun pause() {
        playable?.player?.playWhenReady = false
    }

    fun exitFullscreen() {
        finish()
    }
}
