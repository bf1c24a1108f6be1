package com.application.services.partner.screens.contactdetailszfb.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.repos.TabbedActivityRepo
import com.application.services.partner.screens.contactdetailszfb.curators.ManageContactDetailsCurator
import com.application.services.partner.screens.contactdetailszfb.data.UserData
import com.application.services.partner.screens.contactdetailszfb.repo.ManageContactDetailsRepo
import com.application.services.partner.utils.AppPreferences
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** The model of editing one contact (the factory's contact-details view model): its name, its removal, the user's own account. */
class ZFBEditContactDetailsViewModel(
    val repo: ManageContactDetailsRepo,
    val curator: ManageContactDetailsCurator,
    /** Where the second factor a phone or email change needs is started. */
    val tabbedActivityRepo: TabbedActivityRepo,
) : ViewModel() {

    /** The contact being edited, as its opener hands it. */
    var userData: UserData? = null

    /** Whether the page waits on a call (the phone or email verification's start sets it). */
    val loadingLiveData = MutableLiveData<Boolean>()

    /** The rename's state. */
    val messageLiveData = MutableLiveData<Resource<BaseResponse>>()

    /** The removal's state: the server's answer with the contact removed (the contact, or the user's own account). */
    val userDataUpdatedLiveData = MutableLiveData<Resource<Pair<BaseResponse?, UserData?>>>()

    /** Where the page's own requests run. */
    val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    fun updateName(name: String) {
        messageLiveData.value = Resource.loading()
        viewModelScope.launch {
            val result = repo.updateName(userData?.userId, name)
            if (result.status == Resource.Status.SUCCESS) userData?.name = name
            messageLiveData.value = result
        }
    }

    /** Takes the contact off the outlet. */
    fun deleteUser() = removal { repo.deleteUser(AppPreferences.getResId(), userData?.userId) }

    /** Closes the signed-in user's own account. */
    fun deleteAccount() = removal { repo.deleteAccount() }

    private fun removal(call: suspend () -> Resource<BaseResponse>) {
        userDataUpdatedLiveData.value = Resource.loading()
        viewModelScope.launch {
            val result = call()
            userDataUpdatedLiveData.value = if (result.status == Resource.Status.SUCCESS) {
                Resource.success(Pair(result.data, userData))
            } else {
                Resource.error(result.message)
            }
        }
    }
}
