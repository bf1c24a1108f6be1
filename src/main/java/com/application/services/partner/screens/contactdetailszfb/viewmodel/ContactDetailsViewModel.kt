package com.application.services.partner.screens.contactdetailszfb.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.repos.TabbedActivityRepo
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.partner.screens.contactdetailszfb.data.UserData

/**
 * The second-factor code page's model (SFAFragment): the started verification it shows, the
 * contact kind ("phone" or "email") and the contact; a resend starts the verification again.
 */
class ContactDetailsViewModel(
    val tabbedActivityRepo: TabbedActivityRepo,
) : ViewModel() {

    var initiateResponse: InitiateSFAResponse? = null
    var entityType: String? = null
    var userData: UserData? = null

    /** The profile sheet's resend: the second factor for the same contact kind, started again. */
    fun updateProfile(): LiveData<Resource<InitiateSFAResponse>> = updateZFBCallForContact(null, null, entityType.orEmpty())

    /** The edit-contact page's resend: as the profile's. */
    fun loadUserDetails(): LiveData<Resource<InitiateSFAResponse>> = updateZFBCallForContact(null, null, entityType.orEmpty())

    /** Starts the second factor for [request] (the contact kind): loading, then the code page's texts and token, or the refusal. */
    fun updateZFBCallForContact(
        externalRefId: String?,
        isFaceToFaceVerified: Boolean?,
        request: String,
    ): LiveData<Resource<InitiateSFAResponse>> = liveData(
        viewModelScope.coroutineContext,
        block = ContactVerificationRequest(tabbedActivityRepo, isFaceToFaceVerified, externalRefId, request, null),
    )
}
