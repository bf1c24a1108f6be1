package com.application.services.partner.ui.viewmodels

import android.net.Uri
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheWriter
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the next story's video into the stories' disk cache ahead of its page, so it plays from
 * there; [key] is the video's cache key (its url). A failed fetch leaves the page to stream it.
 */
class PreloadBackgroundCoroutine(
    private val viewModel: StoriesViewModel,
    private val key: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            CacheWriter(
                viewModel.videoPreloader.cacheDataSourceFactory.createDataSource(),
                DataSpec.Builder().setUri(Uri.parse(key)).setKey(key).build(),
                null,
                null
            ).cache()
        }
    }
}
