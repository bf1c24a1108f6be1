package com.application.services.partner.utils.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.application.services.partner.utils.AppDataStore
import com.application.services.partner.utils.AppPreferences

/**
 * Runs once the product tour's onboarding is completed: fetches the outlet's details again and
 * keeps them, so the app sees the outlet as onboarded. While the server does not report it
 * onboarded yet, the work retries (a few times in all).
 */
class OnboardWork(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        attempts = runAttemptCount + 1L
        val resId = AppPreferences.getResId()
        if (resId.isBlank()) return Result.failure()
        val restaurant = AppDataStore.configsRepo.fetchResDetails(resId).getOrNull()
            ?: return if (attempts < MAX_ATTEMPTS) Result.retry() else Result.failure()
        AppDataStore.saveRestaurant(restaurant = restaurant)
        return if (restaurant.isOnboarded != true && attempts < MAX_ATTEMPTS) Result.retry() else Result.success()
    }

    companion object {
        const val UNIQUE_WORK_NAME = "onboard_work"
        private const val MAX_ATTEMPTS = 4L

        /** Runs of the work since it was last scheduled (reset by whoever schedules it). */
        @JvmField
        var attempts: Long = 0L
    }
}
