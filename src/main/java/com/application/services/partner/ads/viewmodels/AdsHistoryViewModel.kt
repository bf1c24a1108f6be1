/*
 * Holds the history page's past campaigns as one Resource: loadHistory sets it to loading, fetches
 * the outlet's history in the view model's scope, then posts the list or the error.
 */
package com.application.services.partner.ads.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.services.partner.ads.view.AdsHistoryCampaign
import com.application.services.partner.data.Resource
import com.application.services.partner.utils.AppPreferences
import kotlinx.coroutines.launch

/** The ads history page's state: the ads the outlet ran before. */
class AdsHistoryViewModel(private val api: AdsApi) : ViewModel() {

    val campaigns = MutableLiveData<Resource<List<AdsHistoryCampaign>>>()

    fun loadHistory() {
        // The previous list rides along in the loading and error states, so a refresh or a failure
        // leaves it on screen.
        campaigns.value = Resource.loading(campaigns.value?.data)
        viewModelScope.launch {
            runCatching { api.getHistory(AppPreferences.getResId()) }
                .onSuccess { campaigns.value = Resource.success(it.campaigns.orEmpty()) }
                .onFailure { campaigns.value = Resource.error(it.message, campaigns.value?.data) }
        }
    }
}
