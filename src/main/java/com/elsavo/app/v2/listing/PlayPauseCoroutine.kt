/*
 * Pauses or resumes the fragment's current video by setting playWhenReady, but only when its
 * player view is found in the layout as a MasterExoPlayer with a non-null playerView.
 */
package com.elsavo.app.v2.listing

import android.view.View
import com.elsavo.app.video.MasterExoPlayer

internal fun playPauseCoroutine(shouldPause: Boolean, fragment: HPListingFragment) {
    fragment.videoPlayer?.let {
        fragment.binding.root.findViewById<View>(it.playerViewId)?.let { playerView ->
            if (playerView is MasterExoPlayer && playerView.playerView != null) {
                it.videoPlayer.player.playWhenReady = !shouldPause
            }
        }
    }
}
