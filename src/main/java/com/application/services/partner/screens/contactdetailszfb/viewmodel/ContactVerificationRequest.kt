package com.application.services.partner.screens.contactdetailszfb.viewmodel

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.repos.TabbedActivityRepo
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import kotlin.coroutines.Continuation

/**
 * Starts the second factor the edit page asks before its user's phone or email ([request]) changes:
 * loading, then the code screen's texts and token, or the refusal. The code page's resend
 * (`ContactDetailsViewModel.updateZFBCallForContact`) starts it again through [repo].
 */
class ContactVerificationRequest(
    private val repo: TabbedActivityRepo,
    private val isFaceToFaceVerified: Boolean?,
    private val externalRefId: String?,
    private val request: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (LiveDataScope<Resource<InitiateSFAResponse>>) -> Unit {
    constructor(
        viewModel: ZFBEditContactDetailsViewModel,
        isFaceToFaceVerified: Boolean?,
        externalRefId: String?,
        request: String,
        completion: Continuation<*>?,
    ) : this(viewModel.tabbedActivityRepo, isFaceToFaceVerified, externalRefId, request, completion)

    override suspend fun invoke(scope: LiveDataScope<Resource<InitiateSFAResponse>>) {
        scope.emit(Resource.loading())
        repo.initiateSFA(isFaceToFaceVerified, externalRefId, request)
            .onSuccess { scope.emit(Resource.success(it)) }
            .onFailure { scope.emit(Resource.error(it.message)) }
    }
}
