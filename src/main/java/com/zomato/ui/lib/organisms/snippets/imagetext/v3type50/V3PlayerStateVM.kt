/*
 * View model for the type 50 snippet that swaps between the poster image and the video controls as
 * the player state changes. It reaches the view through the Ref it shares with the renderer, so
 * each view step is skipped while that element is still null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type50

import android.view.View
import com.google.android.exoplayer2.Player
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import kotlin.jvm.internal.Ref

class V3PlayerStateVM(val viewRef: Ref.ObjectRef<ZV3ImageTextSnippetType50?>) : ZV3ImageTextSnippetType50VM() {

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        // On end, the container's saved entry for this media URI is replaced by a fresh
        // PlaybackInfo. The poster from imageData is then shown again, the player is released, and
        // the three control views are hidden.
        if (playbackState == Player.STATE_ENDED) {
            playerViewHelper?.let {
                if (it.containerRef != null) {
                    val videoPlayer = it.containerRef.get()
                    if (videoPlayer != null) {
                        videoPlayer.savePlaybackInfo(it.playable.getMediaUri(), PlaybackInfo())
                    }
                }
            }
            viewRef.element?.let {
                val iv = it.imageView
                ViewUtils.setImageData(iv,it.itemData?.imageData,null)
                iv?.visibility = View.VISIBLE
                it.videoVm?.release()
                it.controlsView?.visibility = View.GONE
                it.secondaryView?.visibility = View.GONE
                it.tertiaryView?.visibility = View.GONE
            }
        } else if (playbackState == Player.STATE_READY) {
            viewRef.element?.let {
                it.imageView?.visibility = View.GONE
                it.controlsView?.visibility = View.VISIBLE
                it.secondaryView?.visibility = View.VISIBLE
                it.tertiaryView?.visibility = View.VISIBLE
            }
        }
    }
}
