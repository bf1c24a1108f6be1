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
import com.application.services.partner.utils.fileuploadhelper.FileUploadHelper
import kotlinx.coroutines.launch
import java.io.File
import kotlin.coroutines.CoroutineContext

/** The model of editing one contact (the factory's contact-details view model): its name, its removal, the user's own account. */
class ZFBEditContactDetailsViewModel(
    val repo: ManageContactDetailsRepo,
    val curator: ManageContactDetailsCurator,
    /** Where the second factor a phone or email change needs is started. */
    val tabbedActivityRepo: TabbedActivityRepo,
    /** Where a picked photo is uploaded before it becomes the contact's. */
    private val fileUploadHelper: FileUploadHelper,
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

    /**
     * The picked photo ([file]) is uploaded, then made the contact's photo: loading, then the saved answer or the
     * refusal, in [messageLiveData]; saved, [userData] carries the new photo.
     */
    suspend fun updatePhoto(file: File) {
        messageLiveData.value = Resource.loading()
        var uploaded: Result<String?> = Result.success(null)
        fileUploadHelper.uploadDocument("image/jpeg", file) { result -> uploaded = result.map { it.cdnLink } }
        val link = uploaded.getOrNull()
        val result = if (link.isNullOrBlank()) Resource.error<BaseResponse>(uploaded.exceptionOrNull()?.message)
            else repo.updatePhoto(userData?.userId, link)
        if (result.status == Resource.Status.SUCCESS) userData = userData?.copy(profileImage = link)
        messageLiveData.value = result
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
