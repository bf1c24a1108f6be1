/*
 * Sends the PAN, GSTIN and FSSAI values with the sales lead id to the business-document
 * verification endpoint, then opens step three with request code 3 if a response came back, or
 * shows the error if not.
 */
package com.elsavo.app.onboarding

import android.content.Intent
import com.elsavo.network.NetworkConstants

suspend fun StepTwoActivityV2.proceedBtnClick(pan: String, msme: String, tanNumber: String) {
    val url = NetworkConstants.BaseUrlConstants.VERIFY_BUSINESS_DOCUMENTS
    val requestJson = HashMap<String, String>()
    requestJson["pan"] = pan
    requestJson["gstin"] = msme
    requestJson["fssai"] = tanNumber
    // salesLeadId must already be set on onBoardingData, because the !! throws if it is null.
    requestJson["salesLeadId"] = onBoardingData.salesLeadId!!
    val (responseJson, error) = postRequest(
        url,
        body = requestJson
    )
    // The dialog is hidden before branching, so it closes on both success and failure.
    progressDialog.hide()
    if (responseJson != null) {
        val intentStepThree = Intent(this@proceedBtnClick, StepThreeActivityV2::class.java)
        intentStepThree.putExtra("onBoardingData", onBoardingData)
        startActivityForResult(intentStepThree, 3)
    } else {
        showError(error)
    }
}
