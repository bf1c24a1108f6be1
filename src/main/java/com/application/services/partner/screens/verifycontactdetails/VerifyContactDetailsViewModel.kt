/*
 * Resends a verification email or requests another landline call for the contact data the fragment
 * stored, and reports progress on one LiveData. resend launches on viewModelScope, posts loading,
 * then picks a repository call by type. Each call posts success or error with a localized message
 * and returns the repository Result unchanged. contactData must be set before resend, or nothing
 * is posted.
 */
package com.application.services.partner.screens.verifycontactdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.screens.verifycontactdetails.model.VerifyContactDetailsData
import com.application.services.partner.screens.verifycontactdetails.network.VerifyContactDetailsRepo
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.uikit.utils.ResourceUtils2
import kotlinx.coroutines.launch

class VerifyContactDetailsViewModel(private val repository: VerifyContactDetailsRepo) : BaseViewModel() {

    /**
     * result is the same object as resultData. postValue is used throughout, so values can be set
     * from any thread.
     */
    private val resultData = MutableLiveData<Resource<Any?>>()
    val result = resultData

    var contactData: VerifyContactDetailsData? = null

    fun resend() {
        viewModelScope.launch {
            // With no data or no token, nothing runs and not even loading is posted.
            contactData?.token?.let { token ->
                resultData.postValue(Resource.loading())
                // For any type other than "email" or "landline", loading stays the last value
                // posted.
                when (contactData?.type) {
                    "email" -> resendEmail(token)
                    "landline" -> callLandline(token)
                }
            }
        }
    }

    suspend fun resendEmail(token: String): Result<BaseResponse?> {
        // Exactly one of the two posts below happens. On success getOrThrow cannot throw, and
        // exceptionOrNull is non-null only on failure.
        return repository.resendEmail(token).also {
            if (it.isSuccess) {
                it.getOrThrow().let { b ->
                    resultData.postValue(
                        Resource.success(
                            b,
                            ResourceUtils2.mContext.resources.getString(R.string.email_sent_successfully)
                        )
                    )
                }
            }
            it.exceptionOrNull()?.let {
                resultData.postValue(
                    Resource.error(ResourceUtils2.mContext.resources.getString(R.string.failed_to_send_email))
                )
            }
        }
    }

    suspend fun callLandline(token: String): Result<BaseResponse?> {
        // Follows the same success and error pattern as resendEmail, with call-specific messages.
        return repository.callLandline(token).also {
            if (it.isSuccess) {
                it.getOrThrow().let { b ->
                    resultData.postValue(
                        Resource.success(
                            b,
                            ResourceUtils2.mContext.resources.getString(R.string.call_again_successfull)
                        )
                    )
                }
            }
            it.exceptionOrNull()?.let {
                resultData.postValue(
                    Resource.error(ResourceUtils2.mContext.resources.getString(R.string.failed_to_call_again))
                )
            }
        }
    }
}
