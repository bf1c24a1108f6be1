package com.application.services.partner.ads.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.services.partner.ads.viewrenderers.AdsPreviewData
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.LiveEvent
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.launch

/** The ad preview page's state: the product's preview pages from [api], the load's state and its errors. */
class AdsPreviewViewModel(private val api: AdsApi) : ViewModel() {

    val curator = AdsPreviewCurator()
    val previewData = MutableLiveData<List<ListItem>>()
    val uiState = MutableLiveData<Int>()

    /** A failed load's message, shown once. */
    val events = LiveEvent<String?>()

    /** Loads the preview of [product] ([isTablet] 1 for a tablet's pictures); a failed load keeps what is shown. */
    fun loadPreview(product: Int?, isTablet: Int) {
        uiState.value = STATE_LOADING
        viewModelScope.launch {
            runCatching { api.getPreview(AppPreferences.getResId(), product, isTablet) }
                .onSuccess {
                    previewData.value = curator.curate(it)
                    uiState.value = STATE_LOADED
                }
                .onFailure {
                    uiState.value = STATE_ERROR
                    events.value = it.message
                }
        }
    }

    companion object {
        const val STATE_LOADING = 0
        const val STATE_LOADED = 1
        const val STATE_ERROR = 2
    }
}

/** The preview's one row: its pages in a pager. */
class AdsPreviewCurator {
    fun curate(response: AdsPreviewResponse): List<ListItem> =
        response.pages?.takeIf { it.isNotEmpty() }?.let { listOf(AdsPreviewData(response.title, it)) } ?: emptyList()
}
