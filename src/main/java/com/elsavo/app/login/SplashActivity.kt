package com.elsavo.app.login

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.userPrefs
import com.google.gson.JsonObject

/**
 * The supplies module's entry for a buyer's session opened from the partner app: a common link it is started with
 * (its "data", the link's JSON) goes on to the module's home, and the entry closes.
 */
open class SplashActivity : AppCompatActivity() {

    /** The sign-in's model: its interactor keeps the referral an install link carried. */
    val viewModel: HPAuthenticationVM by viewModels()

    /** A redirection waiting for the install link's referral data; [handlePendingRedirection] runs it. */
    var pendingRedirection: RedirectionController.RedirectionRequest? = null

    /** Whether the install link's referral data has arrived. */
    var isReferralDataReceived = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val linkData = intent.data?.getQueryParameter("data")
        RedirectionController.redirect(this, RedirectionController.RedirectionRequest("HOME", linkData, arrayOf("common_link")))
        finish()
    }

    /** Takes the install link's referral parameters [json] into the interactor's referral info. */
    fun parseReferralData(json: JsonObject) {
        (viewModel.interactor as HPAuthenticationInteractor).branchIOInfo?.referringParams = json
    }

    /** Keeps the install link's referral parameters [json] in the sign-in's preferences. */
    fun saveReferralData(json: JsonObject) {
        userPrefs().edit().putString(KEY_REFERRAL_DATA, json.toString()).apply()
    }

    fun onReferralDataReceived() {
        isReferralDataReceived = true
    }

    /** Runs the redirection that waited for the referral data. */
    fun handlePendingRedirection() {
        val request = pendingRedirection ?: return
        pendingRedirection = null
        RedirectionController.redirect(this, request)
    }

    companion object {
        const val KEY_REFERRAL_DATA = "referral_data"
    }
}
