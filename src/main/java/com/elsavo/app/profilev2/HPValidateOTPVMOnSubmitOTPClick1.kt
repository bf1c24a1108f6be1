/*
 * Submits a user-entered OTP for the flow named by viewModel.source and reports the outcome
 * through the view model's live data. Most branches build a body and send it through the shared
 * API service via request. request turns the Retrofit response, or a thrown exception, into an
 * HPResponse and logs its error. handleGeneric converts a successful body into the requested type,
 * and parseError builds an HPError from a failed one. The profile and fallback branches share
 * finish for the toast or error, while the other branches set their own live data and switch
 * loading off on each normal return path.
 */
package com.elsavo.app.profilev2

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.beans.PlaceOrderResponse
import com.elsavo.app.v2.beans.Reason
import com.elsavo.app.v2.beans.ZplOTPPostPOJO
import com.elsavo.app.v2.beans.ZplOTPPostResponse
import com.elsavo.app.v2.network.ApiErrorHandler
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.network.ApiServiceHolder
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import java.lang.reflect.Type
import retrofit2.Response

/**
 * Wraps the view model, which both supplies the request inputs (source, phone, reason, user ids)
 * and receives every result, together with the OTP to verify.
 */
internal class HPValidateOTPVMOnSubmitOTPClick1(
    private val viewModel: HPValidateOTPVM,
    private val otp: String
) {

    suspend operator fun invoke() {
        viewModel.loading.setValue(true)
        when (viewModel.source) {
            "forgot_password" -> {
                // A null result means nothing is posted apart from turning loading off, so the
                // screen simply stays as it is.
                val result = viewModel.verifyForgotPasswordOtp(otp, viewModel.source)
                viewModel.loading.setValue(false)
                if (result != null) {
                    viewModel.forgotPasswordLiveData.setValue(result)
                }
            }
            "delete_account" -> {
                viewModel.onSubmitStarted()
                val url = NetworkConstants.Urls.DELETE_ACCOUNT
                val reason: Reason? = viewModel.selectedReason
                // reason?.id and the comment may be null when no reason is selected; they are
                // still put into the map as null values.
                val body = hashMapOf(
                    "ReasonId" to reason?.id,
                    "Comment" to viewModel.selectedReason?.comment,
                    "OTP" to otp
                )
                val queryMap = HashMap<String, Any>()
                // The Any type token means the response body is only checked for success and never
                // read; empty query and header maps are passed.
                val result = request<Any>(url, object : TypeToken<Any>() {}.type) {
                    ApiServiceHolder.apiService.delete(url, queryMap, body, HashMap<String, String>())
                }
                if (!result.success) {
                    viewModel.errorLiveData.setValue(result.error)
                    viewModel.loading.setValue(false)
                    return
                }
                viewModel.loading.setValue(false)
                viewModel.accountDeletedLiveData.setValue(true)
            }
            "source_zpl_verification" -> {
                viewModel.onSubmitStarted()
                val url = NetworkConstants.Urls.ZPL_OTP_VERIFICATION
                val body = hashMapOf(
                    "OtpRequestUserId" to viewModel.otpRequestUserId,
                    "OTP" to otp
                )
                val queryMap = HashMap<String, Any>()
                val result = request<ZplOTPPostPOJO>(url, object : TypeToken<ZplOTPPostPOJO>() {}.type) {
                    ApiServiceHolder.apiService.post(url, queryMap, body, HashMap<String, String>())
                }
                val error: HPError? = result.error
                if (!result.success) {
                    viewModel.loading.setValue(false)
                    // error may itself be null on failure, in which case the generic error live
                    // data receives null.
                    val errorDetail = error?.error
                    // A wrong OTP is shown on the OTP screen itself instead of the generic error
                    if (errorDetail != null && errorDetail.code == "INVALID_PHONE_OTP_ERROR") {
                        viewModel.showInvalidOtpError(errorDetail)
                    } else {
                        viewModel.errorLiveData.setValue(error)
                    }
                    return
                }
                viewModel.loading.setValue(false)
                // A response carrying a placed order takes priority and returns early, so
                // zplVerifiedLiveData is set only when no order came back. For example, orderId 42
                // posts Pair("42", null).
                val zplResponse: ZplOTPPostResponse? = result.data?.response
                val order: PlaceOrderResponse? = zplResponse?.placeOrderResponse
                if (order != null) {
                    viewModel.orderPlacedLiveData.setValue(Pair(order.orderId.toString(), null))
                    return
                }
                viewModel.zplVerifiedLiveData.setValue(true)
            }
            "profile" -> {
                viewModel.onSubmitStarted()
                val url = NetworkConstants.Urls.UPDATE_PHONE
                val body = hashMapOf(
                    "PhoneNumber" to viewModel.phoneNumber,
                    "OTP" to otp
                )
                val queryMap = HashMap<String, Any>()
                val result = request<Any>(url, object : TypeToken<Any>() {}.type) {
                    ApiServiceHolder.apiService.put(url, queryMap, body, HashMap<String, String>())
                }
                finish(result)
            }
            "sign_in" -> {
                // No network call happens here; the phone number and OTP are handed on so that
                // sign-in can be finished elsewhere.
                viewModel.loading.setValue(false)
                viewModel.signInOtpLiveData.setValue(Pair(viewModel.phoneNumber, otp))
            }
            else -> {
                // Any other request type updates the outlet's phone number
                val body = HPProfileNameVM.UpdatePhonePOJO(
                    viewModel.userName,
                    viewModel.phoneNumber,
                    otp,
                    viewModel.userEmail,
                    requestType = "outlet_update",
                    otpRequestUserId = viewModel.otpRequestUserId
                )
                viewModel.onSubmitStarted()
                val url = NetworkConstants.Urls.UPDATE_OUTLET_PHONE
                val queryMap = HashMap<String, Any>()
                val result = request<Any>(url, object : TypeToken<Any>() {}.type) {
                    ApiServiceHolder.apiService.put(url, queryMap, body, HashMap<String, String>())
                }
                finish(result)
            }
        }
    }

    /**
     * Creates the shared Gson on first use and reuses it after that; the !! relies on the
     * assignment just above.
     */
    private fun gson(): Gson {
        if (GsonHolder.gson == null) {
            GsonHolder.gson = Gson()
        }
        return GsonHolder.gson!!
    }

    private suspend fun <T> request(url: String, type: Type, call: suspend () -> Response<*>): HPResponse<T> {
        val result: HPResponse<T> = try {
            // Exceptions thrown by the call itself or while handling the response both end in the
            // catch, so the caller gets an HPResponse in either case.
            handleGeneric(call(), url, type)
        } catch (e: Exception) {
            HPResponse(null, ApiErrorHandler.buildError(url, e), null)
        }
        // Runs for both successful and failed results; a success is passed with its null error.
        ApiErrorHandler.logApiError(url, result.error)
        return result
    }

    /**
     * Reads the raw error body and maps it onto HPError, then overwrites the code fields from the
     * HTTP status.
     */
    private fun parseError(response: Response<*>, url: String): HPError {
        val text: String? = response.errorBody()?.string()
        var error: HPError? = if (text != null) {
            gson().fromJson(text, HPError::class.java)
        } else {
            null
        }
        // Covers a missing error body and JSON that Gson parses to null, so the fields below are
        // set on a blank HPError.
        if (error == null) {
            error = HPError()
        }
        // errorCodeInt keeps the raw status such as 404, and errorCode holds whatever mapErrorCode
        // derives from it.
        error.errorCode = ApiErrorHandler.mapErrorCode(response.code())
        error.requestType = url
        error.errorCodeInt = response.code()
        return error
    }

    private fun <T> handleGeneric(response: Response<*>, url: String, type: Type): HPResponse<T> {
        if (response.isSuccessful) {
            // The body Retrofit already parsed is written back to JSON and read again as the
            // target type, for example into ZplOTPPostPOJO for the ZPL branch.
            val json = gson().toJson(response.body())
            val data: T? = try {
                gson().fromJson<T>(json, type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            return HPResponse(data, null, DimensionUtils.headersToMap(response.headers()))
        }
        return HPResponse(null, parseError(response, url), DimensionUtils.headersToMap(response.headers()))
    }

    /**
     * Shared by the profile and outlet-phone branches: on success it shows the saved toast and
     * then flags success, and on failure it posts the error before loading is turned off.
     */
    private fun finish(result: HPResponse<*>) {
        val error: HPError? = result.error
        if (result.success) {
            viewModel.loading.setValue(false)
            viewModel.toastLiveData.setValue(HPToastPOJO("Details saved successfully"))
            viewModel.successLiveData.setValue(true)
        } else {
            viewModel.errorLiveData.setValue(error)
            viewModel.loading.setValue(false)
        }
    }
}
