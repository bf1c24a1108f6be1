package com.application.services.partner.ads.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.services.partner.ads.viewrenderers.AdsCreateInfoRowItem
import com.application.services.partner.ads.viewrenderers.AdsRendererListener
import com.application.services.partner.ui.viewrenderers.RowContent
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.LiveEvent
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer

/**
 * The ads home's create tab: the ad products the outlet can book ([stateLiveData]), the page's
 * no-content state ([eventLiveData]: 5 loading, 2 failed, 3 nothing to book, null the list shows),
 * messages for the merchant ([statusLiveData]) and a call to draw the list again ([refreshLiveData]).
 */
class AdsHomeViewModel(private val api: AdsApi) : ViewModel() {

    val curator = AdsHomeCurator()
    val stateLiveData = MutableLiveData<List<ListItem>>()
    val eventLiveData = MutableLiveData<Int?>()
    val statusLiveData = LiveEvent<String?>()
    val refreshLiveData = MutableLiveData<Boolean>()

    /** Loads the products; a failed load keeps what is shown and offers a retry. */
    suspend fun loadAdsHome() {
        if (stateLiveData.value.isNullOrEmpty()) eventLiveData.value = 5
        runCatching { api.getProducts(AppPreferences.getResId()) }
            .onSuccess {
                val items = curator.curate(it)
                stateLiveData.value = items
                eventLiveData.value = if (items.isEmpty()) 3 else null
            }
            .onFailure {
                if (stateLiveData.value.isNullOrEmpty()) eventLiveData.value = 2
                statusLiveData.value = it.message
            }
    }

    /** Tells the backend the outlet wants [product] (a video ad), and says so. */
    suspend fun interestedCampaign(product: String?) {
        runCatching { api.registerInterest(AppPreferences.getResId(), product) }
            .onSuccess { statusLiveData.value = it.message }
            .onFailure { statusLiveData.value = it.message }
    }
}

/** The create tab's rows: a renderer per row kind, and the product cards made from the response. */
class AdsHomeCurator {
    /** The renderers of the rows other than the product cards (a renewal's title row). */
    fun buildItems(listener: AdsRendererListener): MutableList<ViewRenderer<*, *>> = arrayListOf(TitleVR(listener))

    fun curate(response: AdsProductsResponse): List<ListItem> = response.products.orEmpty().mapNotNull { product ->
        product.card?.copy(items = product.details.orEmpty().map { RowContent(text = it) })
    }
}
