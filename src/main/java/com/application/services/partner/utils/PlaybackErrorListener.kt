package com.application.services.partner.utils

import android.media.MediaPlayer

/**
 * A player's error listener; [kind] 0: [target] is the shared order-alert player, which is reset
 * so that the next alert can set its source again.
 */
class PlaybackErrorListener(private val target: Any, private val kind: Int) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        if (kind != 0) return false
        (target as MediaPlayer).reset()
        return true
    }
}
