/*
 * Plays a video URL from the intent full screen, looping and starting at the caller's position,
 * and hands back whether it was paused and where playback stood. The content view is inflated on
 * first access to bindingLazy, which in onCreate happens only when the URL is present; a blank URL
 * closes the page at once. The player helper's CachedVideoPlayer is registered on this lifecycle,
 * so its pause, resume and destroy hooks follow the activity.
 */
package com.elsavo.app.video

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.R
import com.google.gson.annotations.SerializedName
import com.elsavo.app.databinding.ActivityHpFullScreenVideoBinding
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.VideoTrackingParams
import kotlinx.parcelize.Parcelize

class HPFullScreenVideoActivity : BaseHPActivity() {
    var playerHelper: MasterExoPlayerHelper? = null

    var paused = false
    val bindingLazy by lazy {
        DataBindingUtil.setContentView<ActivityHpFullScreenVideoBinding>(
            this,
            R.layout.activity_hp_full_screen_video
        )
    }

    override fun onBackPressed() {
        finishWithResult()
        // The result is set before super finishes the activity, since a result set after finishing
        // would not reach the caller.
        super.onBackPressed()
    }

    /** Sets the page's result (paused, position) before it closes; the report-issues video's close button calls it so. */
    fun updateResult() = finishWithResult()

    fun finishWithResult() {
        val data = Intent()
        data.putExtra("paused", paused)
        // This value is the playback position in milliseconds, not a length; it is 0 when no
        // PlayerView is attached.
        data.putExtra("current_duration", bindingLazy.video.duration)
        setResult(RESULT_OK, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mute = intent.getBooleanExtra("mute", true)
        // If the constructor throws, playerHelper is left null and no lifecycle observer is added,
        // but the video view below is still configured.
        this.playerHelper = try {
            MasterExoPlayerHelper(
                this,
                R.id.full_video_mep,
                playMode = 1,
                muted = mute,
                autoPlay = true,
                loop = true,
                controllerTimeout = 0,
                showController = false,
                forceNewPlayer = false
            )
        } catch (e: Exception) {
            null
        }
        this.playerHelper?.let {
            it.videoPlayer.lifecycle = this.lifecycle
            this.lifecycle.addObserver(it.videoPlayer)
        }

        val videoUrl = intent.getStringExtra("url")
        val duration = intent.getLongExtra("current_duration", 0)
        val videoTrackingParams = intent.getParcelableExtra<VideoTrackingParams>("tracking")
        if (!videoUrl.isNullOrBlank()) {
            val v = bindingLazy
            v.video.listener = FullScreenVideoListener(
                this,
                v,
                videoTrackingParams
            )
            // Toggles play and pause by flipping playWhenReady on whatever player the view
            // currently holds; nothing happens when it holds none.
            v.actionButton.setOnClickListener {
                v.video.playerView?.player?.let { player ->
                    player.playWhenReady = !player.playWhenReady
                }
            }
            v.video.url = videoUrl
            // Deferred until the lifecycle is at least CREATED. A missing extra gives 0, so
            // playback then starts from the beginning.
            lifecycleScope.launchWhenCreated {
                // Continue from the position the caller was at
                v.video.playerView?.player?.seekTo(duration)
            }
            // Routed through onBackPressed so the paused flag and position are returned just as on
            // a normal back press.
            v.reportIssueButton.setOnClickListener {
                onBackPressed()
            }
        } else {
            finish()
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    @Parcelize
    data class FullScreenVideoConfig(
        @SerializedName("video")
        val video: String? = null,
        @SerializedName("duration")
        val duration: Long? = null,
        @SerializedName("isMute")
        val isMute: Boolean? = null,
        @SerializedName("videoTrackingParams")
        val videoTrackingParams: VideoTrackingParams? = null,
    ) : Parcelable
}
