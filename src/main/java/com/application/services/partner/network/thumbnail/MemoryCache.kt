package com.application.services.partner.network.thumbnail

import android.graphics.Bitmap
import android.util.LruCache

/** Story images kept in memory by url, up to an eighth of the app's heap (sized in kilobytes). */
class MemoryCache {
    val thumbnailCache = object : LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 1024 / 8).toInt()) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount / 1024
    }

    fun get(url: String?): Bitmap? = url?.let { thumbnailCache.get(it) }

    fun put(url: String, bitmap: Bitmap) {
        thumbnailCache.put(url, bitmap)
    }
}
