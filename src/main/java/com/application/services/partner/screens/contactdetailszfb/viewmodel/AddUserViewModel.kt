package com.application.services.partner.screens.contactdetailszfb.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetails.model.ContactPermissionsData
import com.application.services.partner.screens.contactdetailszfb.data.AddUserData
import com.application.services.partner.screens.contactdetailszfb.data.ContactRoleItem
import com.application.services.partner.screens.contactdetailszfb.data.InviteResult
import com.application.services.partner.screens.contactdetailszfb.repo.ManageContactDetailsRepo
import com.application.services.partner.screens.verifyotpbottomsheet.OtpViewModel
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationRepo
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.LiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The add-staff screen's model: the outlet's page (phone field, note, roles), the role and invite
 * method picked, and the invite. A role that needs an OTP goes through the OTP sheet, which shares
 * this model: the code typed there ([resultEvent]) sends the invite with it and [constructHash].
 */
class AddUserViewModel(
    val repo: ManageContactDetailsRepo,
    otpRepository: GenericOtpVerificationRepo,
) : OtpViewModel(otpRepository) {

    var addUserData: AddUserData? = null
    var selectedRole: ContactRoleItem? = null
    /** "mobile" or "email". */
    var inviteMethod: String? = null
    var constructHash: String? = null

    /** The page's message state, as SwitchingObserver case 1 shows it (null hides it, 3 the no-network state). */
    val messageEvent = MutableLiveData<Int?>()
    val stateLiveData = MutableLiveData<Resource<AddUserData>>()
    /** The OTP typed in the sheet, to invite with. */
    val resultEvent = LiveEvent<String?>()
    private val verification = MutableLiveData<Resource<String>>()

    /** Loads the outlet's add-staff page: loading, then the page or the error. */
    fun loadPermissions() {
        stateLiveData.value = Resource.loading()
        viewModelScope.launch {
            val page = repo.getAddUserDetails(AppPreferences.getResId())
            if (page.status == Resource.Status.SUCCESS) addUserData = page.data
            // ObserverDispatcher case 2 toasts an error's message from the body it carries.
            stateLiveData.value = page
        }
    }

    /** The invite's hash is made over the role being invited to. */
    override fun getOtpHint(): String? = selectedRole?.roleId

    override fun setLastOtp(otp: String?) {
        lastOtp = otp
        resultEvent.value = otp
    }

    override fun observeVerification(): LiveData<Resource<String>> = verification

    /**
     * Sends the invite: loading, then the answer. An invite with an OTP also reports to the sheet,
     * which closes once it went through.
     */
    fun sendInvite(
        role: String?, mobile: String?, cc: String?, invite: String?, email: String?, hash: String?, token: String?,
    ): LiveData<Resource<InviteResult>> = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        emit(Resource.loading())
        val result = repo.inviteUser(AppPreferences.getResId(), role, mobile, cc, invite, email, hash, token)
        if (token != null) {
            verification.postValue(Resource(result.status, result.data?.message, result.message))
            if (result.status == Resource.Status.SUCCESS) verifyStatusData.postValue(true)
        }
        emit(result)
    }
}
