package com.application.services.partner.support.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.application.services.partner.data.Resource
import com.application.services.partner.exception.ServerException
import com.application.services.partner.support.model.responses.BankDetailsResponse
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.ui.viewmodels.BaseViewModel

/** The outlet's bank details: each load asks the backend again and keeps the last details it gave. */
class BankDetailsViewModel(private val repository: SupportRepository) : BaseViewModel() {

    /** The details of the last load that succeeded; null until one has. */
    var bankDetails: BankDetailsResponse? = null
        private set

    /**
     * Loads the details: loading, then the details or an error that carries its failure (with the
     * server's message when the server sent one).
     */
    fun getBankDetails(): LiveData<Resource<BankDetailsResponse>> = liveData {
        emit(Resource.loading())
        repository.getBankDetails()
            .onSuccess {
                bankDetails = it
                emit(Resource.success(it))
            }
            .onFailure {
                val message = (it as? ServerException)?.errorResponse?.message ?: it.message
                emit(Resource.error(message, throwable = it))
            }
    }
}
