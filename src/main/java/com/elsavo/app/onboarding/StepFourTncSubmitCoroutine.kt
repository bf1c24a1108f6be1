/*
 * Submits the terms-and-conditions acceptance for a user as an extension of step four. When the
 * server's reply holds a non-null response object, it opens the onboarding success screen with
 * this intent's extras and closes step four.
 */
package com.elsavo.app.onboarding

import android.content.Intent
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elsavo.app.model.ErrorUtils
import com.elsavo.app.v2.beans.TNCSubmissionRequest
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants

internal suspend fun StepFourActivityV2.submitTermsAndConditions(userId: Int) {
    val resp = postRequest(
        NetworkConstants.TNC_SUBMIT_URL, body = TNCSubmissionRequest(userId)
    )
    // The flash-sale helper is hidden as soon as the request returns, whatever the outcome.
    flashSaleHelper.hide()
    try {
        // Shared Gson instance, created on first use
        if (GsonHolder.gson == null) {
            GsonHolder.gson = Gson()
        }
        val gson = GsonHolder.gson!!

        // resp.first is the raw body; a body that fails to parse, or a response field that is not
        // an object, is caught below and shown as an error toast.
        val finalResponse = gson.fromJson(
            resp.first, JsonObject::class.java
        )
        if (finalResponse != null) {
            val response = finalResponse["response"]
            if (response != null && !response.asJsonObject.isJsonNull) {
                val intent =
                    Intent(this, OnboardingSuccessActivityV2::class.java)
                // The promotion step 3 was answered goes on to the success page.
                intent.putExtras(this@submitTermsAndConditions.intent)
                startActivity(intent)
                // Finishing here stops Back from returning to step four after a successful
                // submission.
                finish()
            }
        }
    } catch (ex: Exception) {
        ErrorUtils.showErrorToast(rootView, this, ex)
    }
}
