/*
 * Refreshes remote config values in the background through WorkManager. schedule enqueues one
 * unique periodic request that runs only while the device has a connected network. Each run of
 * doWork fetches and activates the values, and asks WorkManager to retry on any failure.
 */
package com.application.services.partner.remoteconfig

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.application.services.partner.MerchantApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.tasks.await
import java.util.concurrent.TimeUnit

/** Fetches and activates the remote config flags in the background, on the interval the home screen sets. */
class FirebaseConfigFetchWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result =
        runCatching { FirebaseRemoteConfig.getInstance().fetchAndActivate().await() }
            .fold({ Result.success() }, { Result.retry() })

    companion object {
        private const val WORK_NAME = "firebase_config_fetch"

        /** Fetches every intervalSeconds while connected; a schedule already in place is kept. */
        fun schedule(intervalSeconds: Long) {
            // WorkManager raises any periodic interval shorter than 15 minutes (900 seconds) to
            // that minimum.
            val request = PeriodicWorkRequestBuilder<FirebaseConfigFetchWorker>(intervalSeconds, TimeUnit.SECONDS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            // KEEP leaves an already enqueued schedule untouched, so a later call with a different
            // interval does not change it.
            WorkManager.getInstance(MerchantApp.getInstance())
                .enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }
}
