package com.elsavo.app.profile

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.GSTConsentPopupData
import com.elsavo.app.v2.beans.OutletsResponse
import com.elsavo.app.v2.beans.Reason
import com.elsavo.app.v2.beans.SignedInUserResponse
import com.elsavo.app.v2.utilities.SessionUtils
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The supplies profile's model: the signed-in user's profile ([profile]), which [refresh] reads again from the
 * server, and the actions its popups hand back.
 */
class HPProfileVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    /** The signed-in user as the server last answered. */
    val profile = MutableLiveData<SignedInUserResponse?>()

    /** The user's outlets, each row opening the outlet's edit page (the merged SwitchingObserver case 20). */
    val outlets = MutableLiveData<OutletsResponse?>()

    /** A popup the profile's page shows (the paper-invoice switch's). */
    val popupEvent = SingleLiveEvent<GSTConsentPopupData?>()

    /** The reason picked on the delete-account page. */
    val selectedReason: LiveData<Reason?> = MutableLiveData()

    /** Where the profile's work runs (the model's scope: it stops when the page goes). */
    val scope: CoroutineScope
        get() = viewModelScope

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }

    /** Reads the signed-in user again; [showLoader] shows the page's loader meanwhile. A failed call goes to the error event. */
    fun refresh(showLoader: Boolean) {
        viewModelScope.launch(launchContext) {
            if (showLoader) isRefreshing.postValue(true)
            val response = repository.signInUserV2()
            isRefreshing.postValue(false)
            if (response.error != null) {
                errorEvent.postValue(response.error)
                return@launch
            }
            val user = response.data?.response ?: return@launch
            SessionUtils.setSignedInUser(user)
            profile.postValue(user)
            val (outletsJson, outletsError) = repository.getRequest(NetworkConstants.BaseUrlConstants.PROFILE_OUTLETS_URL)
            if (outletsError != null) errorEvent.postValue(outletsError)
            else outlets.postValue(com.google.gson.Gson().fromJson(com.google.gson.JsonParser.parseString(outletsJson as String).asJsonObject["response"], OutletsResponse::class.java))
        }
    }

    /**
     * Reads the profile again for the page that shows [section]; the profile comes whole, so [query] and [body] (what
     * the section's call would add) go unused. [showLoader] shows the page's loader meanwhile.
     */
    fun loadProfileSection(section: String, query: Map<String, String>?, body: Any?, showLoader: Boolean) {
        refresh(showLoader)
    }

    /** The reasons the delete-account page offers (a JSON list), once loaded. */
    val deleteReasons = SingleLiveEvent<String?>()

    /** The phone an OTP for deleting the account was sent to. */
    val deleteOtpSent = SingleLiveEvent<String?>()

    /** Loads the reasons a user may give for deleting the account; a failed call goes to the error event. */
    fun loadDeleteReasons() {
        viewModelScope.launch(launchContext) {
            val (json, error) = repository.getRequest(NetworkConstants.BaseUrlConstants.DELETE_REASONS_URL)
            if (error != null) errorEvent.postValue(error)
            else deleteReasons.postValue(com.google.gson.JsonParser.parseString(json as String).asJsonObject["response"]?.toString())
        }
    }

    /**
     * Sends an OTP to the signed-in user's phone for deleting the account for [reason] (the one the page's confirm
     * kept in [selectedReason]; the OTP page's "delete_account" source); a failed call goes to the error event.
     */
    fun sendDeleteOtp(@Suppress("UNUSED_PARAMETER") reason: Reason?) {
        viewModelScope.launch(launchContext) {
            isRefreshing.postValue(true)
            val phoneNumber = SessionUtils.getSignedInUser()?.user?.phoneNumber.orEmpty()
            val (_, error) = repository.putRequest(
                NetworkConstants.BaseUrlConstants.RESEND_PROFILE_OTP,
                body = hashMapOf("PhoneNumber" to phoneNumber, "Source" to "delete_account")
            )
            isRefreshing.postValue(false)
            if (error != null) errorEvent.postValue(error) else deleteOtpSent.postValue(phoneNumber)
        }
    }

    /** A popup's call to action, handed back to the profile: it runs. */
    fun handleCtaAction(action: CTAAction) {
        performCtaAction(action)
    }
}
