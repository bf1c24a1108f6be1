package com.application.services.partner.support.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.responses.FssaiDetailsResponse
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.support.ui.viewrenderers.FSSAIBannerRvData
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.partner.exception.ServerException

/** The outlet's FSSAI licence page: each load asks the backend again and keeps the last details it gave. */
class FSSAIDetailsViewModel(private val repository: SupportRepository) : BaseViewModel() {

    /** The details of the last load that succeeded; null until one has. */
    var fssaiDetails: FssaiDetailsResponse? = null
        private set

    /** Loading, then the page's rows (the banner, when there is one, then the licence's rows) or the error's message. */
    fun getFssaiDetails(): LiveData<Resource<List<ListItem>>> = liveData {
        emit(Resource.loading())
        repository.getFSSAIDetails()
            .onSuccess { details ->
                fssaiDetails = details
                val banner = details.bannerImage?.takeIf { it.isNotBlank() }?.let { FSSAIBannerRvData(it) }
                emit(Resource.success(listOfNotNull(banner) + details.details.orEmpty()))
            }
            .onFailure { emit(Resource.error((it as? ServerException)?.errorResponse?.message ?: it.message)) }
    }
}
