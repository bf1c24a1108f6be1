/*
 * Forwards each focus change from the API 26+ AudioFocusRequest to the owning
 * VideoAudioFocusManager.
 */
package com.application.services.uikit.video

import android.media.AudioManager

class AudioFocusRequestListener(val outer: VideoAudioFocusManager) : AudioManager.OnAudioFocusChangeListener {
    override fun onAudioFocusChange(focusChange: Int) {
        outer.onFocusChange(focusChange)
    }
}
