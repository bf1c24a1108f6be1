package com.application.services.partner.utils

import android.util.Base64
import android.util.Log
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.exception.ServerException
import okhttp3.Request
import okhttp3.Response
import kotlin.math.abs

/**
 * The app's side of the network kit: the headers every request carries and what the app takes from
 * each response.
 */
class MerchantAppNetworkCommunicator {

    /** Logs a message of the network kit. */
    fun i(message: String?) {
        Log.i("MerchantNetwork", message.orEmpty())
    }

    fun q() {
    }

    /** A new map on each call: the outlet, user and app version, and the debug screen's basic auth when set. */
    fun getHeaders(): HashMap<String, String> {
        val headers = hashMapOf(
            "X-Res-Id" to AppPreferences.getResId(),
            "X-User-Id" to AppPreferences.getUserId(),
            "X-App-Version" to "5.16.5",
        )
        val username = AppPreferences.getPreferenceString("basic_auth_username")
        if (username.isNotEmpty()) {
            val credentials = username + ":" + AppPreferences.getPreferenceString("basic_auth_password")
            headers["Authorization"] = "Basic " + Base64.encodeToString(credentials.toByteArray(), Base64.NO_WRAP)
        }
        return headers
    }

    /**
     * Keeps the server's clock offset when the device clock is off by more than ServerTimeUtils.maxTimeDiff,
     * and fails a call the server refused with a ServerException carrying its status and its error body, which
     * the repositories' callers read.
     */
    fun u(request: Request, response: Response) {
        if (!response.isSuccessful) throw ServerException(response.code, response.message, errorBody(response))
        val serverTime = response.headers.getDate("Date")?.time ?: return
        val offset = serverTime - response.receivedResponseAtMillis
        ServerTimeUtils.serverTimeOffset = if (abs(offset) > ServerTimeUtils.maxTimeDiff) offset else 0
    }

    private fun errorBody(response: Response): ErrorResponse? = runCatching {
        GsonProvider.getGson().fromJson(response.peekBody(64 * 1024L).string(), ErrorResponse::class.java)
    }.getOrNull()

    fun C() {
    }

    fun A() {
    }
}
