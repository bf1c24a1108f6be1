/*
 * Refreshes three pieces of app configuration in the background through WorkManager: the outlet's
 * restaurant details, the secondary config and the current user's profile. Callers go through
 * refresh, which enqueues one network-constrained one-time request under a unique name. doWork
 * then starts the three repository fetches at once, each skipped while its last sync time lies
 * within an interval read from Firebase Remote Config. Results are awaited in a fixed order, saved
 * through AppDataStore and announced as "result_type" progress values, with "timeout" reported if
 * three seconds pass first.
 */
package com.application.services.partner.utils.work.config

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.application.services.partner.FeatureGate
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.data.model.SecondaryConfig
import com.application.services.partner.data.model.login.UserProfileResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.AppDataStore
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ConfigSyncTimes
import com.application.services.partner.utils.NoConnectivityException
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FetchConfigWorker(context: Context, workerParameters: WorkerParameters) : CoroutineWorker(context, workerParameters) {

	companion object {

		/**
		 * Built once per process on first use, so every refresh call enqueues the same request
		 * object; its only constraint is a connected network.
		 */
		private val workRequest by lazy {

			val periodicWorkRequestBuilder = OneTimeWorkRequest.Builder(FetchConfigWorker::class.java)

			val periodicConstraintBuilder = Constraints.Builder()

			periodicConstraintBuilder.apply {

				setRequiredNetworkType(NetworkType.CONNECTED)

			}

			periodicWorkRequestBuilder

				.setConstraints(constraints = periodicConstraintBuilder.build())
				.build()

		}

		/** Fetches the outlet's, the user's and the secondary configs again, once connected; a fetch still waiting gives way to this one. */
		fun refresh(context: Context) {
			WorkManager.getInstance(context).enqueueUniqueWork("fetch_config", ExistingWorkPolicy.REPLACE, workRequest)
		}

		/**
		 * Maps a fetch error to a WorkManager result, and the only path to retry is an IOException
		 * while runAttemptCount is at most 3. Since runAttemptCount starts at 0, a run counting 4
		 * fails instead, so at most four retries follow the first run. NoConnectivityException is
		 * checked before the IOException case and so always fails.
		 */
		private fun Throwable?.toWorkResult(worker: FetchConfigWorker) = when {

			this == null -> ListenableWorker.Result.failure()
			!FeatureGate.isEnabled() -> ListenableWorker.Result.failure()

			(this as? ServerException)?.statusCode in 401..403 -> ListenableWorker.Result.failure()
			this is NoConnectivityException -> ListenableWorker.Result.failure()
			this is IOException && worker.runAttemptCount <= 3 -> ListenableWorker.Result.retry()
			else -> ListenableWorker.Result.failure()

		}

	}

	/**
	 * The timer and the three fetches are children of this scope, so withContext returns only once
	 * all of them have finished or been cancelled.
	 */
	override suspend fun doWork(): ListenableWorker.Result = withContext(Dispatchers.Default) {

		// reports a timeout progress when the fetches take longer than three seconds
		val timer = launch {

			delay(3000)

			setProgress(workDataOf("result_type" to "timeout"))

		}

		val fetchResDetails = async {

			// The fetch is skipped while the time since ConfigSyncTimes.resDetails is within the remote interval. The
			// result is then null rather than a Result.
			if ((System.currentTimeMillis() - ConfigSyncTimes.resDetails) <= TimeUnit.MINUTES.toMillis(FirebaseRemoteConfig.getInstance().getLong("res_data_sync_interval_mins"))) return@async null

			val configsRepo = AppDataStore.configsRepo
			val currentResId = AppPreferences.getResId()

			configsRepo.fetchResDetails(resId = currentResId)

		}

		val fetchSecondaryConfig = async {

			// This is skipped like the fetch above, using ConfigSyncTimes.secondaryConfig. Only a non-null secondary config
			// below writes ConfigSyncTimes.secondaryConfig.
			if ((System.currentTimeMillis() - ConfigSyncTimes.secondaryConfig) <= TimeUnit.MINUTES.toMillis(FirebaseRemoteConfig.getInstance().getLong("sec_config_sync_interval_mins"))) return@async null

			val configsRepo = AppDataStore.configsRepo

			configsRepo.getSecondaryConfigApiResponse("")

		}

		val fetchUserConfig = async {

			// An unset phone reads as the empty default, counts as blank and so forces a fetch.
			val isCurrentPhonePresent = AppPreferences.getPreferenceString(key = "current_user_phone_number", default = "").isNotBlank()

			// The profile is fetched whenever the phone, user id or permission group is blank. It
			// is skipped only when all three are set and ConfigSyncTimes.userProfile is within the secondary-config
			// interval.
			if (isCurrentPhonePresent && AppPreferences.getUserId().isNotBlank() && AppPreferences.getPermissionGroup().isNotBlank() && ((System.currentTimeMillis() - ConfigSyncTimes.userProfile) <= TimeUnit.MINUTES.toMillis(FirebaseRemoteConfig.getInstance().getLong("sec_config_sync_interval_mins")))) return@async null

			val configsRepo = AppDataStore.configsRepo
			configsRepo.getCurrentUserProfile()

		}

		// Each stays null when its fetch was skipped, and the checks below use "isFailure ==
		// false", which is false for null as well as for a failure.
		var fetchResDetailsResult: kotlin.Result<Restaurant?>? = null
		var fetchSecondaryConfigResult: kotlin.Result<SecondaryConfig?>? = null
		var fetchUserConfigResult: kotlin.Result<UserProfileResponse?>? = null

		fetchResDetailsResult = fetchResDetails.await()

		if (fetchResDetailsResult?.isFailure == false) {

			fetchResDetailsResult.getOrNull()?.let {

				AppDataStore.saveRestaurant(restaurant = it)

			}

			// Reported for any non-failed result, even one holding a null restaurant, whereas
			// secondary_config progress below needs a non-null config.
			setProgress(workDataOf("result_type" to "res_details"))

		}

		fetchSecondaryConfigResult = fetchSecondaryConfig.await()

		if (fetchSecondaryConfigResult?.isFailure == false) {

			fetchSecondaryConfigResult.getOrNull()?.let {

				ConfigSyncTimes.secondaryConfig = System.currentTimeMillis()

				// The sync time is stamped before this save runs on Dispatchers.IO.
				withContext(Dispatchers.IO) {

					AppDataStore.saveSecondaryConfig(secondaryConfig = it)
					setProgress(workDataOf("result_type" to "secondary_config"))

				}

			}

		}

		// The user profile is awaited last, and its error never goes through toWorkResult, so its
		// failure ends in plain failure at the bottom.
		fetchUserConfigResult = fetchUserConfig.await()

		if (fetchUserConfigResult?.isFailure == false) {

			fetchUserConfigResult.getOrNull()?.let {

				AppDataStore.saveUserProfile(userProfileResponse = it)

			}

			setProgress(workDataOf("result_type" to "user_config"))

		}

		// stops the timeout report once the fetches have completed
		fetchSecondaryConfig.invokeOnCompletion {

			// All three deferreds are already awaited here, so each handler runs as soon as it is
			// registered and cancels the timer. Without the cancel, withContext would wait out the
			// three-second delay before returning.
			if (fetchResDetails.isCompleted) timer.cancel()

		}

		fetchResDetails.invokeOnCompletion {

			if (fetchSecondaryConfig.isCompleted) timer.cancel()

		}

		fetchUserConfig.invokeOnCompletion { if (fetchUserConfig.isCompleted) timer.cancel() }

		// Success needs all three fetches to have run and not failed. For example, details synced
		// two minutes ago with a ten-minute interval leave fetchResDetailsResult null and lead to
		// the final failure.
		if (fetchSecondaryConfigResult?.isFailure == false && fetchResDetailsResult?.isFailure == false && fetchUserConfigResult?.isFailure == false) {

			// When getDefaultInstance returns null, the push is skipped and the work still
			// succeeds.
			CleverTapAPI.getDefaultInstance(applicationContext, null)?.apply {

				// Nullable fields go through toString, so a missing user record yields the text
				// "null" in Name, Email and Phone.
				pushProfile(
					mapOf(
						"Name" to AppPreferences.getUserData()?.name.toString(),
						"Identity" to "${AppPreferences.getUserId()}_${AppPreferences.getResId()}_${AppPreferences.getPermissionGroup()}",
						"Email" to AppPreferences.getUserData()?.email.toString(),
						"Phone" to AppPreferences.getUserData()?.phone.toString(),
						"Res ID" to AppPreferences.getResId(),
						"City ID" to AppPreferences.getPreferenceInt("city_id", 0).toString(),
						"Device ID" to AppPreferences.getAppId(),
						"Permission" to AppPreferences.getPermissionGroup(),
						"POS" to AppPreferences.getRestaurant()?.pos.toString(),
						"Elsavo" to AppPreferences.isElsavoEnabled().toString(),
						"User ID" to AppPreferences.getUserId()
                    )
                )

            }

			return@withContext ListenableWorker.Result.success()

		}

		// A restaurant-details error is mapped ahead of a secondary-config error when both fetches
		// failed.
		if (fetchResDetailsResult?.isFailure == true) return@withContext fetchResDetailsResult.exceptionOrNull().toWorkResult(this@FetchConfigWorker)

		if (fetchSecondaryConfigResult?.isFailure == true) return@withContext fetchSecondaryConfigResult.exceptionOrNull().toWorkResult(this@FetchConfigWorker)

		// Reached when the user-profile fetch failed or any fetch was skipped.
		return@withContext ListenableWorker.Result.failure()

	}

}
