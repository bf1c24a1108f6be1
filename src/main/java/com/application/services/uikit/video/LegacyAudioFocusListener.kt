/*
 * Forwards audio focus changes to VideoAudioFocusManager on the pre-API 26 path of
 * requestAudioFocus.
 */
package com.application.services.uikit.video

import android.media.AudioManager

class LegacyAudioFocusListener(val focusManager: VideoAudioFocusManager) : AudioManager.OnAudioFocusChangeListener {
    override fun onAudioFocusChange(focusChange: Int) {
        focusManager.onFocusChange(focusChange)
    }
}
