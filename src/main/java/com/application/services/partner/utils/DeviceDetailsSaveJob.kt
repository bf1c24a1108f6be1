/*
 * Uploads the device's ids and hardware details in a cold flow that is retried and collected
 * within one suspend call. A success stamps the sync time in ConfigSyncTimes, while a failed
 * Result is rethrown for retryWhen. retryWhen backs off exponentially on IOExceptions, and any
 * error still left is logged rather than thrown to the caller.
 */
package com.application.services.partner.utils

import android.os.Build
import com.application.services.partner.FeatureGate
import com.application.services.partner.exception.ServerException
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import org.json.JSONObject

class DeviceDetailsSaveJob {

    suspend fun saveDeviceDetails() {
        // The delay is shared across retries: with initialDelay 1000 and factor 2, the waits are
        // 1000, 2000, then 4000.
        var delayTime = ApiClientHolder.retryPolicy.initialDelay
        val factor = ApiClientHolder.retryPolicy.factor

        // Each retry re-runs this block, so the preferences are read again on every attempt.
        flow<Unit> {
            val fields: MutableMap<String, Any> = mutableMapOf(
                "res_id" to AppPreferences.getResId(),
                "userID" to AppPreferences.getUserId(),
                "device_id" to AppPreferences.getAppId(),
                "appVersion" to "542",
                "device_details" to JSONObject().apply {
                    put("sdk_version", Build.VERSION.SDK_INT)
                    // Strips all whitespace, so "Pixel 7 Pro" becomes "Pixel7Pro"; a null model
                    // gives an empty string.
                    put("model", Build.MODEL?.trim()?.replace("\\s*".toRegex(), "") ?: "")
                }.toString()
            )

            ApiClientHolder.registrationRepoLazy.value.saveDeviceDetails(fields)
                .onSuccess { ConfigSyncTimes.deviceDetails = System.currentTimeMillis() }
                .onFailure { throw it }

        }
            .retryWhen { t, attempt ->
                // Auth errors and missing connectivity are never retried
                when {
                    (t as? ServerException)?.statusCode in 401..403 -> false
                    t is NoConnectivityException -> false
                    // attempt starts at 0, so a maxRetries of 3 allows up to four calls in total.
                    t !is IOException || attempt >= ApiClientHolder.retryPolicy.maxRetries -> false
                    else -> {
                        delay(delayTime)
                        delayTime *= factor
                        // The wait always happens first; if the gate is off, the error then goes
                        // on to catch.
                        FeatureGate.isEnabled()
                    }
                }
            }
            .catch { e -> "MerchantLogger".logException(e, "Error occured") }
            .collect()
    }
}
