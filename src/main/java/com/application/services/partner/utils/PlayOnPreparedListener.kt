/*
 * When preparation finishes, starts the player given at construction rather than the callback's
 * argument. Start failures are logged, not thrown.
 */
package com.application.services.partner.utils

import android.media.MediaPlayer

class PlayOnPreparedListener(
    private val player: MediaPlayer
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        try {
            player.start()
        } catch (e: Exception) {
            "MerchantLogger".logException(e, "Error occured")
        }
    }
}
