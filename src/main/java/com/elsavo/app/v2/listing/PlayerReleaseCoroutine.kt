/*
 * Either tears down or restarts the fragment's video player, depending on shouldPlay.
 */
package com.elsavo.app.v2.listing

import android.view.View
import com.elsavo.app.video.MasterExoPlayer
import kotlinx.coroutines.delay

internal suspend fun playerReleaseCoroutine(shouldPlay: Boolean, fragment: HPListingFragment) {
    // Teardown needs the player view to be present as a MasterExoPlayer with a playerView.
    if (!shouldPlay) {
        fragment.videoPlayer?.let {
            fragment.binding.root.findViewById<View>(it.playerViewId)?.let { playerView ->
                if (playerView is MasterExoPlayer && playerView.playerView != null) {
                    it.videoPlayer.player.stop()
                    it.videoPlayer.player.clearMediaItems()
                    playerView.detachPlayer()
                }
            }
        }
    } else {
        // Resuming waits 250 ms and is skipped if the scope is cancelled in the meantime.
        delay(250)
        fragment.videoPlayer?.resumePlayback(fragment.binding.root)
        return
    }
}
