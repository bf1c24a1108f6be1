/*
 * Speaks one text after the shared text-to-speech engine reports that it has started. A failure
 * status speaks nothing.
 */
package com.application.services.partner.utils

import android.speech.tts.TextToSpeech
import java.util.Locale
import java.util.UUID

class TtsInitListener(
    private val text: String
) : TextToSpeech.OnInitListener {

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            // Acts on AlertSoundManager.textToSpeech, so that field must hold the engine by the
            // time onInit runs.
            AlertSoundManager.textToSpeech?.language = Locale("hin")
            AlertSoundManager.textToSpeech?.run {
                setOnUtteranceProgressListener(TtsProgressListener())
                // QUEUE_FLUSH drops anything already queued or speaking. The random id names this
                // utterance for the progress listener.
                speak(text, TextToSpeech.QUEUE_FLUSH, null, UUID.randomUUID().toString())
            }
        }
    }
}
