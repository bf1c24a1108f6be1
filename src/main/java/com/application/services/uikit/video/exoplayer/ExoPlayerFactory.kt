package com.application.services.uikit.video.exoplayer

import android.content.Context
import android.net.Uri

/** Makes the kit's players: `getInstance(context).provider().playable(uri)` is an [ExoPlayableImpl] of the video. */
class ExoPlayerFactory private constructor(private val context: Context) {

    fun provider(): Provider = Provider()

    inner class Provider {
        fun playable(uri: Uri): Playable = ExoPlayableImpl(context, uri)
    }

    companion object {
        fun getInstance(context: Context): ExoPlayerFactory = ExoPlayerFactory(context.applicationContext)
    }
}
