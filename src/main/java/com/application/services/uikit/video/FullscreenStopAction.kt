/*
 * A no-argument callback that re-requests audio focus, then resumes the activity's playable; the
 * cast throws if that playable is not an ExoPlayableImpl.
 */
package com.application.services.uikit.video

import com.application.services.uikit.video.exoplayer.ExoPlayableImpl

class FullscreenStopAction(val activity : VideoFullscreenActivity): () -> Unit {
    override fun invoke() {
        activity.audioFocusManager.requestAudioFocus()
        activity.playable?.let { (it as ExoPlayableImpl).play() }
    }
}
