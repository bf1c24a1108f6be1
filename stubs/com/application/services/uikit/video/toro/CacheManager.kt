/*
 * Stand-in for toro's CacheManager (the list-video library the UI kit embeds; no registry serves it): which key a
 * row's playback position is kept under. Only what the kit's callers use.
 */
package com.application.services.uikit.video.toro

interface CacheManager {
    fun getKeyForOrder(order: Int): Any?

    companion object {
        /** Keys a row by its position in the list. */
        @JvmField
        val DEFAULT: CacheManager = object : CacheManager {
            override fun getKeyForOrder(order: Int): Any? = order
        }
    }
}
