/*
 * Posts the step-one sales-lead details (outlet, contact, address, delivery time) to the
 * save-outlet endpoint, then hides the progress dialog. On success it records the returned
 * salesLeadId and opens step two with request code 3. On failure it passes the error part to
 * activity.showError.
 */
package com.elsavo.app.onboarding

import android.content.Intent
import com.elsavo.network.NetworkConstants
import org.json.JSONObject

suspend fun SaveOutletInfoCoroutine(activity: StepOneActivityV2) {
	val response = activity.postRequest(NetworkConstants.BaseUrlConstants.SAVE_OUTLET_URL, body = SalesLeadAPIRequest(
		activity.onBoardingData.salesLeadInfo?.outletName, activity.onBoardingData.salesLeadInfo?.phoneNo, activity.onBoardingData.salesLeadInfo?.email, AddressAPIRequest(activity.onBoardingData.salesLeadInfo?.address?.addressLine, activity.onBoardingData.salesLeadInfo?.address?.zipCode, activity.onBoardingData.salesLeadInfo?.address?.city?.id, StateAPIRequest(activity.onBoardingData.salesLeadInfo?.address?.state?.name)), activity.onBoardingData.deliveryTime))
	activity.progressDialog.hide()
	if (response.first != null) {
		// If the body has no response object, the let block is skipped and step two is not opened.
		JSONObject(response.first!!).optJSONObject("response")?.optString("salesLeadId")?.let {
			// The id is set before the intent is built, so the onBoardingData extra carries it to
			// step two.
			activity.onBoardingData.salesLeadId = it
			val intent = Intent(activity, StepTwoActivityV2::class.java)
			intent.putExtra("onBoardingData", activity.onBoardingData)
			activity.startActivityForResult(intent, 3)
		}
	} else {
		activity.showError(response.second)
	}
}
