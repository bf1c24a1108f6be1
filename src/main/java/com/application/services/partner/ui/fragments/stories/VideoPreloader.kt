/*
 * Builds a media3 data source factory that reads story videos through one disk cache and fetches
 * from the network only what the cache lacks. The companion's synchronized accessor creates the
 * cache lazily on first use, and every later preloader in the process reuses it.
 */
package com.application.services.partner.ui.fragments.stories

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

/** Story videos read through a disk cache (one for the app), so bytes already fetched are played again from it. */
class VideoPreloader(context: Context) {
    /**
     * The cache gets the application context, so the shared instance keeps no activity alive; the
     * network side still uses the given context.
     */
    val cacheDataSourceFactory: CacheDataSource.Factory = CacheDataSource.Factory()
        .setCache(cache(context.applicationContext))
        .setUpstreamDataSourceFactory(DefaultDataSource.Factory(context))

    private companion object {
        // A SimpleCache locks its folder, so a second instance over the same directory would fail;
        // the one instance is kept here.
        private var cache: SimpleCache? = null

        // Synchronized so that preloaders created on two threads at once cannot build two caches.
        // The evictor caps the folder at 100 × 1024 × 1024 = 104,857,600 bytes, removing the least
        // recently read spans first.
        @Synchronized
        fun cache(context: Context): SimpleCache = cache ?: SimpleCache(
            File(context.cacheDir, "stories_video"),
            LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024),
            StandaloneDatabaseProvider(context),
        ).also { cache = it }
    }
}
