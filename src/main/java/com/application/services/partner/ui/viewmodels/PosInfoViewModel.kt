package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.PosDetails
import com.application.services.partner.data.repos.PosRepo
import kotlinx.coroutines.launch

/**
 * Loads what a POS outlet's tab shows in place of the menu. A failed answer ("failed" status) is
 * an error with the server's message; event carries the empty state the server sends with it.
 */
open class PosInfoViewModel(private val repo: PosRepo) : ViewModel() {
    val infoData = MutableLiveData<Resource<PosDetails>>()
    val event = MutableLiveData<Any?>()

    fun fetchPosDetails(tabId: Int) {
        infoData.value = Resource.loading()
        viewModelScope.launch {
            repo.fetchPosDetails(tabId).onSuccess { response ->
                if (response.status == "failed" || response.posDetails == null) {
                    infoData.value = Resource.error(response.message)
                    event.value = response.emptyState?.toNoContentState()
                } else {
                    infoData.value = Resource.success(response.posDetails)
                }
            }.onFailure {
                infoData.value = Resource.error(it.message)
            }
        }
    }

    fun selectTab(tabId: Int) = fetchPosDetails(tabId)
}
