/*
 * Requests and abandons audio focus for video playback, and turns focus changes into the play and
 * pause callbacks it is built with. On API 26 and above it keeps an AudioFocusRequest whose
 * listener is an AudioFocusRequestListener. Below that it keeps a LegacyAudioFocusListener.
 * abandonAudioFocus releases whichever of these requestAudioFocus registered. The focusRequested
 * flag turns repeated requests into no-ops until focus is abandoned.
 */
package com.application.services.uikit.video

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build

class VideoAudioFocusManager(val context: Context, val play: () -> Unit, val pause: () -> Unit) {
    var focusRequest: AudioFocusRequest? = null
    var focusListener: LegacyAudioFocusListener? = null

    /**
     * Set after a request and cleared by abandonAudioFocus; it stops requestAudioFocus from
     * stacking a second request.
     */
    var focusRequested = false

    fun getAudioManager() : AudioManager? {
        return context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    }


    fun onFocusChange(it: Int) {
        when(it){
            AudioManager.AUDIOFOCUS_GAIN -> play.invoke()

            AudioManager.AUDIOFOCUS_LOSS,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK ->
                pause.invoke()
        }
    }

    fun abandonAudioFocus() {

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){

            focusRequest?.let {
                getAudioManager()?.abandonAudioFocusRequest(it)
                this.focusRequest = null
            }

        } else {
            getAudioManager()?.abandonAudioFocus(this.focusListener)
            this.focusListener = null
        }

        this.focusRequested = false
    }

    fun requestAudioFocus() {
        if(this.focusRequested)
            return

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            this.focusRequest = AudioFocusRequest.Builder(
                AudioManager.AUDIOFOCUS_GAIN
            ).run {
                setOnAudioFocusChangeListener(AudioFocusRequestListener(this@VideoAudioFocusManager))
                build()
            }.also { focusRequest ->
                getAudioManager()?.requestAudioFocus(focusRequest)
            }
        } else {

            this.focusListener = LegacyAudioFocusListener(this@VideoAudioFocusManager).apply {

                // The legacy path asks for transient gain, while the API 26+ path asks for full
                // gain.
                getAudioManager()?.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
            }
        }

        this.focusRequested = true
    }
}
