package com.application.services.partner.screens.contactdetailszfb.repo

import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.screens.contactdetailszfb.data.AddUserData
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.partner.screens.contactdetailszfb.data.InviteResult
import com.application.services.partner.screens.contactdetailszfb.service.ManageContactDetailsAPI
import com.application.services.partner.utils.GsonProvider

/** The manage-contact-details calls, shared by the five contact-detail view models of one factory. */
class ManageContactDetailsRepo(private val api: ManageContactDetailsAPI) : BaseRepo() {

    suspend fun initiatePhone(
        countryCode: Int, phone: String, referenceToken: String, settingsRedirect: Boolean,
        operation: String, packageName: String?, showOtp: Boolean?,
    ): Resource<InitiateSFAResponse> = started {
        api.initiatePhone(countryCode, phone, referenceToken, settingsRedirect, operation, packageName, showOtp)
    }

    suspend fun initiateEmail(email: String, referenceToken: String, showOtp: Boolean?): Resource<InitiateSFAResponse> =
        started { api.initiateEmail(email, referenceToken, showOtp) }

    /** A start the server refuses ("failed") is an error that keeps the answer, with its popups. */
    private suspend fun started(call: suspend () -> InitiateSFAResponse): Resource<InitiateSFAResponse> =
        resource(call).let { result ->
            val answer = result.data
            if (answer?.status == "failed") Resource.error(answer.message, answer) else result
        }

    /** Checks the code sent for entity ("phone" or "email"); success carries the server's message. */
    suspend fun verify(entity: String, otp: String, referenceToken: String): Resource<BaseResponse> =
        resource { api.verify(entity, otp, referenceToken) }

    /** The add-staff page of outlet resId: its phone field, note and roles. */
    suspend fun getAddUserDetails(resId: String): Resource<AddUserData> = resource { api.getAddUserDetails(resId) }

    /** Invites a staff member to outlet resId by phone or email (inviteMethod), with the OTP a role may need. */
    suspend fun inviteUser(
        resId: String, roleId: String?, phone: String?, countryCode: String?, inviteMethod: String?,
        email: String?, hash: String?, otp: String?,
    ): Resource<InviteResult> = resource { api.inviteUser(resId, roleId, phone, countryCode, inviteMethod, email, hash, otp) }

    suspend fun updateName(userId: String?, name: String): Resource<BaseResponse> = resource { api.updateName(userId, name) }

    suspend fun updatePhoto(userId: String?, photoUrl: String): Resource<BaseResponse> = resource { api.updatePhoto(userId, photoUrl) }

    suspend fun deleteUser(resId: String, userId: String?): Resource<BaseResponse> = resource { api.deleteUser(resId, userId) }

    suspend fun deleteAccount(): Resource<BaseResponse> = resource { api.deleteAccount() }

    /** A refused call's error carries the answer's body (its message, ...) when the server sent one. */
    private suspend inline fun <reified T> resource(noinline call: suspend () -> T): Resource<T> =
        safeApiCall(call).fold(onSuccess = { Resource.success(it) }, onFailure = { Resource.error(it.message, errorBody<T>(it)) })

    private inline fun <reified T> errorBody(failure: Throwable): T? = (failure as? ServerException)?.errorResponse
        ?.let { runCatching { GsonProvider.getGson().run { fromJson(toJsonTree(it), T::class.java) } }.getOrNull() }
}
