/*
 * Text-to-speech progress callback that requests audio focus through AlertSoundManager's video
 * controller when an utterance starts. It abandons focus when the utterance finishes or fails.
 */
package com.application.services.partner.utils

import android.speech.tts.UtteranceProgressListener

class TtsProgressListener : UtteranceProgressListener() {
    override fun onStart(utteranceId: String?) {
        AlertSoundManager.videoControllerLazy.value.requestAudioFocus()
    }

    override fun onDone(utteranceId: String?) {
        AlertSoundManager.videoControllerLazy.value.abandonAudioFocus()
    }

    /**
     * Errors release focus the same way completion does, so a failed utterance does not keep
     * focus.
     */
    override fun onError(utteranceId: String?) {
        AlertSoundManager.videoControllerLazy.value.abandonAudioFocus()
    }
}
