/*
 * A FrameLayout that holds a placeholder image and, during playback, a PlayerView, along with mute
 * state and listener callbacks. Removing the PlayerView by any route restores the image at full
 * opacity, and hideImage fades the image out once video is showing.
 */
package com.elsavo.app.video

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.exoplayer2.ui.PlayerView

class MasterExoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    var muted: Boolean = true
        private set
    var url: String = ""
    var listener: CachedVideoPlayer.VideoListener? = null
    var playerView: PlayerView? = null
    var imageView: ImageView? = null
    /**
     * Current playback position in milliseconds: 0 without a PlayerView, and null when the view
     * has no player.
     */
    val duration: Long?
        get(){
            return if (playerView != null) playerView?.player?.currentPosition else 0L
        }

    fun setMute(value:Boolean){
        muted = value
        playerView?.let {
            val tag = it.tag
            // Volume changes only when the view is tagged with a MasterExoPlayerHelper; otherwise
            // only the field is stored.
            if(tag!=null && tag is MasterExoPlayerHelper){
                tag.muted = value
                val v = tag.videoPlayer
                if(value) v.player.volume = 0F else v.player.volume = 1F
            }
        }
    }

    override fun removeView(view: View?) {
        super.removeView(view)
        if(view is PlayerView){
            playerView = null;
            imageView?.visibility = View.VISIBLE
            // Clearing the animator listener keeps a running hideImage fade from setting the image
            // GONE after it has been shown again.
            imageView?.animate()?.setListener(null)?.setDuration(0)?.alpha(1F)
        }
    }

    internal fun detachPlayer(){
        playerView?.let {
            removeView(it)
            playerView = null
            imageView?.visibility = View.VISIBLE
            imageView?.animate()?.setListener(null)?.setDuration(0)?.alpha(1F)
            // onStop is sent only when a PlayerView was attached.
            listener?.onStop()
        }
    }

    internal fun hideImage(){
       imageView?.animate()?.setDuration(500)?.alpha(0F)?.setListener(
           object :AnimatorListenerAdapter(){
               override fun onAnimationEnd(animation: Animator) {
                   imageView?.visibility = View.GONE
               }
           }
       )
    }
}
