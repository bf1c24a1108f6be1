/*
 * Downloads each given video URL, one at a time, into the cache behind the CacheDataSource. A null
 * list does nothing, blank entries are skipped, and a failure on one URL is discarded so the rest
 * still run.
 */
package com.zomato.ui.lib.utils

import android.net.Uri

import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter

import kotlinx.coroutines.yield

class PreCacheVideosCoroutine(private var urls: List<String>?, private val dataSource: CacheDataSource) {
    suspend operator fun invoke() {
        val urls = urls ?: return
        val dataSource = dataSource

        for (url in urls) {
            // Suspend point before each URL so caching can be cancelled between items
            yield()
            url.takeUnless { it.isEmpty() || it.isBlank() }?.apply {
                // runCatching swallows any error from cache(), so one bad URL does not end the
                // loop.
                runCatching {
                    CacheWriter(
                        dataSource,
                        DataSpec(Uri.parse(this)), null, null
                    ).cache()
                }
            }
        }

    }
}
