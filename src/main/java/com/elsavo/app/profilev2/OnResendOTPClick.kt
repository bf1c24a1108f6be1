/*
 * Resends a one-time password from the OTP validation view model. It picks the endpoint and HTTP
 * verb from the source string or the outlet-update flag, then reports the outcome through the
 * loading, toast, otpSent and error live data. Each branch wraps its Retrofit call so that a
 * thrown exception becomes an HPResponse carrying an ApiErrorHandler-built error, and two branches
 * share finishResend for their outcome handling. toHPResponse turns a raw Retrofit response into
 * an HPResponse, either reshaping a successful body through the shared Gson or parsing the error
 * body into an HPError.
 */
package com.elsavo.app.profilev2

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.network.ApiErrorHandler
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.network.ApiServiceHolder
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import java.lang.reflect.Type
import retrofit2.Response

internal suspend fun HPValidateOTPVM.onResendOTPClick() {
    loading.value = true

    // Conditions are checked in order, so a profile, delete_account, zpl, forgot_password or
    // sign_in source wins over isOutletUpdate being true.
    when{

        source == "profile" || source == "delete_account" -> {
            showLoader()
            val requestType = NetworkConstants.BaseUrlConstants.RESEND_PROFILE_OTP
            val requestMap = hashMapOf<String, Any>(
                "PhoneNumber" to (phoneNumber),
                "Source" to source
            )
            // An exception from the call or from the conversion becomes a failed response instead
            // of propagating, so finishResend still runs and clears loading.
            val resp = try {
                ApiServiceHolder.apiService.put(requestType, HashMap(), requestMap, HashMap()).toHPResponse(requestType, object : TypeToken<Any>() {}.type)
            } catch (e: Exception) { HPResponse<Any?>(null, ApiErrorHandler.buildError(requestType, e), null) }
            finishResend(resp, requestType)
        }
        source == "source_zpl_verification" -> {
            showLoader()
            val requestType = NetworkConstants.BaseUrlConstants.RESEND_ZPL_VERIFICATION_OTP
            val requestMap = hashMapOf<String, Any>(
                "requestUserId" to otpRequestUserId
            )
            val resp = try {
                ApiServiceHolder.apiService.get(requestType, requestMap, HashMap()).toHPResponse(requestType, object : TypeToken<Any>() {}.type)
            } catch (e: Exception) { HPResponse<Any?>(null, ApiErrorHandler.buildError(requestType, e), null) }
            val err = resp.error
            ApiErrorHandler.logApiError(requestType, err)
            // This branch repeats finishResend's handling inline, clearing loading in both
            // outcomes before publishing the toast or the error.
            if (resp.success) {
                loading.value = false
                toastLiveData.value = HPToastPOJO("OTP sent successfully")
                otpSent.value = null
            } else {
                loading.value = false
                errorLiveData.value = err
            }
        }
        (source == "forgot_password") || (source == "sign_in") -> {
            showLoader()
            val requestType = NetworkConstants.BaseUrlConstants.SEND_OTP
            val requestMap = HashMap<String, Any>().apply {
                // The phone number is sent only when it is not blank, so a request with an empty
                // number carries only the source key.
                if (!phoneNumber.isBlank()) {
                    put("userPhoneNumber", phoneNumber)
                }
                put("source", source)
            }
            val resp = try {
                ApiServiceHolder.apiService.post(requestType, requestMap, Any(), HashMap()).toHPResponse(requestType, object : TypeToken<Any>() {}.type)
            } catch (e: Exception) { HPResponse<Any?>(null, ApiErrorHandler.buildError(requestType, e), null) }
            val err = resp.error
            ApiErrorHandler.logApiError(requestType, err)
            // Loading is cleared once, before either outcome, and errors here go to the toast
            // stream rather than errorLiveData.
            loading.value = false
            val apiError = err?.error
            if (resp.success) {
                toastLiveData.value = HPToastPOJO("OTP sent successfully")
                otpSent.value = null
            } else {
                // An INVALID_PHONE_OTP_ERROR code also triggers showInvalidOtpError, and the toast
                // is still shown whenever the API error converts to one.
                if (apiError?.code == "INVALID_PHONE_OTP_ERROR") {
                    showInvalidOtpError(apiError)
                }
                apiError?.toToastPOJO()?.let { toastLiveData.value = it }
            }
        }
        isOutletUpdate -> {
            showLoader()
            val requestType = NetworkConstants.BaseUrlConstants.SEND_OUTLET_UPDATE_OTP
            val requestMap = HashMap<String, Any>().apply {
                put("userPhoneNumber", phoneNumber)
                // The source sent is the fixed value outlet_update, not the view model's source.
                put("source", "outlet_update")
            }
            val resp = try {
                ApiServiceHolder.apiService.get(requestType, requestMap, HashMap()).toHPResponse(requestType, object : TypeToken<Any>() {}.type)
            } catch (e: Exception) { HPResponse<Any?>(null, ApiErrorHandler.buildError(requestType, e), null) }
            finishResend(resp, requestType)
        }
    }
}

/** Shared success/failure tail for the OTP-resend requests that report failures through `errorData`. */
private fun HPValidateOTPVM.finishResend(resp: HPResponse<*>, requestType: String) {
    val err = resp.error
    ApiErrorHandler.logApiError(requestType, err)
    if (resp.success) {
        loading.value = false
        toastLiveData.value = HPToastPOJO("OTP sent successfully")
        otpSent.value = null
    } else {
        errorLiveData.value = err
        loading.value = false
    }
}

/** Returns the shared Gson instance, creating it on first use. */
private fun sharedGson(): Gson {
    if (GsonHolder.gson == null) {
        GsonHolder.gson = Gson()
    }
    return GsonHolder.gson!!
}

internal fun Response<*>.toHPResponse(requestType: String, type: Type): HPResponse<Any?> {
    val responseHeaders = this.headers()
    return if (this.isSuccessful) {
        // The already-deserialised body is written back to JSON and parsed as the requested type,
        // and a parse failure is printed and yields a null body with no error.
        val json = sharedGson().toJson(this.body())
        val body: Any? = try { sharedGson().fromJson<Any?>(json, type) } catch (e: Exception) {e.printStackTrace(); null}
        HPResponse<Any?>(body, null, DimensionUtils.headersToMap(responseHeaders))
    } else {
        val errorString = this.errorBody()?.string()
        // A missing error body gives a default HPError, and the fields set below overwrite its
        // parsed values. For example, a 404 stores the mapped code in errorCode and 404 in
        // errorCodeInt.
        val error: HPError = errorString?.let { sharedGson().fromJson( it, HPError::class.java) } ?: HPError()
        error.errorCode = ApiErrorHandler.mapErrorCode(this.code())
        error.requestType = requestType
        error.errorCodeInt = this.code()
        HPResponse<Any?>(null, error, DimensionUtils.headersToMap(responseHeaders))
    }
}
