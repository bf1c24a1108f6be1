package com.zomato.ui.lib.organisms.snippets.video.ztorohelper

import android.content.Context
import com.google.android.exoplayer2.DefaultLoadControl
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ExoCreator
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ExoPlayerConfig
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.MediaSourceBuilder

/** The app's player settings: the default config, and the creators of players by a config. */
class ZExoConfigHelper private constructor(private val context: Context) {

    /** Plays once, straight from the network, with ExoPlayer's default buffering. */
    fun getDefaultConfig(): ExoPlayerConfig = ExoPlayerConfig(MediaSourceBuilder.DEFAULT, null, null, DefaultLoadControl())

    fun getExoCreator(config: ExoPlayerConfig): ExoCreator = ExoCreator(context, config)

    companion object {
        @Volatile
        private var instance: ZExoConfigHelper? = null

        /** The one helper of the app; a null context stands for the kit's application context. */
        @JvmStatic
        fun getInstance(context: Context?): ZExoConfigHelper = instance ?: synchronized(this) {
            instance ?: ZExoConfigHelper((context ?: AtomicInitHolder.context).applicationContext).also { instance = it }
        }
    }
}
