package com.application.services.partner.ads.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.services.partner.ads.curator.FaqItemModel
import com.application.services.partner.ads.view.AdsHistoryCampaign
import com.application.services.partner.utils.AppPreferences
import kotlinx.coroutines.launch

/**
 * An ads list page's state: its rows ([items]: the FAQ, the ad guidelines or the ad contract's terms,
 * by kind) and the page's no-content state ([status]: 5 loading, 2 failed, 3 nothing, null shown).
 */
class AdsContentViewModel(private val api: AdsApi) : ViewModel() {

    val items = MutableLiveData<List<FaqItemModel>>()
    val status = MutableLiveData<Int?>()

    fun load(kind: String) {
        status.value = 5
        viewModelScope.launch {
            runCatching { api.getContent(AppPreferences.getResId(), kind) }
                .onSuccess {
                    val rows = it.items.orEmpty()
                    items.value = rows
                    status.value = if (rows.isEmpty()) 3 else null
                }
                .onFailure { status.value = 2 }
        }
    }
}

/** The campaigns a booking created, as they now stand ([campaigns]), and the page's no-content state ([status]). */
class AdsCreateStatusViewModel(private val api: AdsApi) : ViewModel() {

    val campaigns = MutableLiveData<List<AdsHistoryCampaign>>()
    val status = MutableLiveData<Int?>()

    /** Loads the outlet's campaigns and keeps those of [campaignIds] (the ones request [requestId] created; all when none are given). */
    fun fetchCampaignStatus(requestId: String?, campaignIds: List<String>?) {
        if (requestId.isNullOrBlank() && campaignIds.isNullOrEmpty()) {
            status.value = 3
            return
        }
        status.value = 5
        viewModelScope.launch {
            runCatching { api.getHistory(AppPreferences.getResId()) }
                .onSuccess { response ->
                    val created = response.campaigns.orEmpty().filter { campaignIds.isNullOrEmpty() || it.campaignId in campaignIds }
                    campaigns.value = created
                    status.value = if (created.isEmpty()) 3 else null
                }
                .onFailure { status.value = 2 }
        }
    }
}
