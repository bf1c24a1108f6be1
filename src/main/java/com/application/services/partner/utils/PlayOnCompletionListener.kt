package com.application.services.partner.utils

import android.media.MediaPlayer

/** Returns the shared order-alert player to idle once a one-shot alert has played out. */
class PlayOnCompletionListener(
    private val player: MediaPlayer
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        player.reset()
    }
}
