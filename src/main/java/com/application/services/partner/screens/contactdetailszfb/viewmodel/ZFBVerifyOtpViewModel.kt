package com.application.services.partner.screens.contactdetailszfb.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.partner.screens.contactdetailszfb.data.SFAPopup
import com.application.services.partner.screens.contactdetailszfb.data.UserData
import com.application.services.partner.screens.contactdetailszfb.repo.ManageContactDetailsRepo
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationRepo
import com.application.services.partner.utils.SingleUseValue
import kotlinx.coroutines.Dispatchers

/**
 * The model of verifying a contact number by code: the contact calls with the generic code calls.
 * It holds what the code screen was opened with (the started verification, the contact kind and
 * the typed phone or email) so that a resend sends the same contact again; for the add screen, the
 * step that opened it ([verifyResponse]), the contact being edited and the picked dialling code.
 */
class ZFBVerifyOtpViewModel(
    val repo: ManageContactDetailsRepo,
    val otpRepo: GenericOtpVerificationRepo,
) : ViewModel() {

    var initiateSFAResponse: InitiateSFAResponse? = null
    var entityType: String? = null
    var manualEmail: String? = null
    var manualPhone: String? = null
    var userType: String? = null
    var isd: Int? = null
    var verifyResponse: InitiateSFAResponse? = null
    var userData: UserData? = null
    var countryCode: Int? = null

    /** The contact kind ("phone" or "email") whose warning the user accepted: the add screen sends it again, confirmed. */
    val popupConfirmed = MutableLiveData<SingleUseValue<String>>()

    /** The warning dialog's main action: the change is confirmed for mapKey's contact. */
    fun handleWarningPopupCTA(popupResponses: List<SFAPopup>, mapKey: String) {
        if (popupResponses.isNotEmpty()) popupConfirmed.value = SingleUseValue(mapKey)
    }

    /** Sends a code to the phone: loading, then the started verification or the error. */
    fun initiatePhoneVerification(
        countryCode: Int,
        phoneNumber: String,
        referenceToken: String,
        settingsRedirect: Boolean,
        operation: String,
        requestCode: String?,
        shouldShowOtp: Boolean?,
    ): LiveData<Resource<InitiateSFAResponse>> = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        emit(Resource.loading())
        emit(repo.initiatePhone(countryCode, phoneNumber, referenceToken, settingsRedirect, operation, requestCode, shouldShowOtp))
    }

    /** Sends a code to the email: loading, then the started verification or the error. */
    fun initiateEmailVerification(
        shouldShowOtp: Boolean?,
        emailId: String,
        referenceToken: String,
    ): LiveData<Resource<InitiateSFAResponse>> = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        emit(Resource.loading())
        emit(repo.initiateEmail(emailId, referenceToken, shouldShowOtp))
    }
}
