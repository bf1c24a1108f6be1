/*
 * Validates a referral code with a GET request and shows the server's message in the referral
 * label. The label is blue when a message comes back, and red when the message is missing or the
 * request failed. The progress dialog is hidden as soon as the request returns, before any
 * parsing, on both outcomes.
 */
package com.elsavo.app.onboarding

import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.google.gson.Gson
import com.elsavo.app.model.ErrorUtils
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.ReferralPOJO
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants

suspend fun ReferralValidationCoroutine(activity: StepOneActivityV2, referralCode: String) {
	val params = HashMap<String, String>()
	params["referralCode"] = referralCode
	val result = (activity.repository.value as BaseHPRepository).getRequest(NetworkConstants.BaseUrlConstants.REFERRAL_URL, params)
	activity.progressDialog.hide()
	if (result.first != null) {
		try {
			if (GsonHolder.gson == null) {
				GsonHolder.gson = Gson()
			}
			val parsedResponse =  GsonHolder.gson!!.fromJson(result.first as String?,
				ReferralPOJO::class.java)
			var message = parsedResponse?.response?.details?.message
			// A null or empty message, including one from a missing response or details, takes the
			// fallback text and the red colour.
			if(TextUtils.isEmpty(message)) {
				message = activity.getString(R.string.something_went_wrong)
				activity.binding.referralError.setTextColor(
					ContextCompat.getColor(
						activity,
						android.R.color.holo_red_light
					)
				)
			} else {
				activity.binding.referralError.setTextColor(ContextCompat.getColor(activity,R.color.hp_blue));
			}
			activity.binding.referralError.visibility = View.VISIBLE;
			// The message is rendered as HTML. The mode flag exists only from API 24, so older
			// devices use the deprecated one-argument call.
			var htmlMessage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				Html.fromHtml(
					message,
					Html.FROM_HTML_MODE_LEGACY
				)
			} else {
				@Suppress("DEPRECATION")
				Html.fromHtml(message)
			}
			activity.binding.referralError.text = htmlMessage
		} catch (e: Exception) {
			ErrorUtils.showErrorToast(activity.rootView, activity, e)
		}
	} else {
		activity.binding.referralError.visibility = View.VISIBLE
		activity.binding.referralError.setTextColor(ContextCompat.getColor(activity, android.R.color.holo_red_light))
		// A failed request shows the error message in red, or no text when the error is absent.
		activity.binding.referralError.text = if (result.second?.error != null) result.second?.error?.message else null
	}
}
