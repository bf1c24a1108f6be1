package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.OutletInfoResponse
import com.application.services.partner.data.repos.OutletInfoRepo
import kotlinx.coroutines.launch

/** The outlet details screen's model. */
class OutletInfoViewModel(private val repo: OutletInfoRepo) : ViewModel() {

    private val info = MutableLiveData<Resource<OutletInfoResponse>>()

    /** The outlet's details as last loaded (loading, loaded, or why they could not be). */
    val outletInfo: LiveData<Resource<OutletInfoResponse>> = info

    /** Loads the outlet's details; details already loaded are kept unless [refresh] asks for them again. */
    fun loadOutletInfo(refresh: Boolean) {
        if (!refresh && info.value?.status == Resource.ResourceStatus.SUCCESS) return
        info.value = Resource.loading(info.value?.data)
        viewModelScope.launch {
            repo.getOutletInfo()
                .onSuccess { info.value = Resource.success(it) }
                .onFailure { info.value = Resource.error(it.message, info.value?.data) }
        }
    }
}
