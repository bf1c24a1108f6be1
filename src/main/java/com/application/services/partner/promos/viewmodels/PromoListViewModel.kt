package com.application.services.partner.promos.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.services.partner.promos.curator.PromoItem
import com.application.services.partner.promos.models.network.deliverypromos.DeliveryPromo
import com.application.services.partner.promos.view.PromoRepository
import com.application.services.partner.ui.viewmodels.CustomerIssueMode
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.launch

/**
 * The outlet's promos. [state] is the list's no-content state: 5 loading, 2 error (with a retry),
 * 3 no promos, null the list itself.
 */
class PromoListViewModel(val repository: PromoRepository) : ViewModel() {

    private val promosData = MutableLiveData<List<ListItem>>()
    val promos: LiveData<List<ListItem>> = promosData

    private val stateData = MutableLiveData<Int?>()
    val state: LiveData<Int?> = stateData

    /** Loads the promos; a pull to refresh keeps the list shown meanwhile. */
    fun loadPromos(mode: CustomerIssueMode) {
        if (mode != CustomerIssueMode.PULL_TO_REFRESH || promosData.value.isNullOrEmpty()) stateData.value = 5
        viewModelScope.launch {
            repository.getPromos().onSuccess { response ->
                val rows = response.promos.orEmpty().map { PromoItem(it) }
                promosData.value = rows
                stateData.value = if (rows.isEmpty()) 3 else null
            }.onFailure {
                stateData.value = 2
            }
        }
    }

    fun retry() = loadPromos(CustomerIssueMode.RETRY)

    /** The promo at [position] as it now stands; nothing when the row there is not a promo. */
    fun updatePromo(position: Int, promo: DeliveryPromo) {
        val rows = promosData.value?.toMutableList() ?: return
        if (rows.getOrNull(position) !is PromoItem) return
        rows[position] = PromoItem(promo)
        promosData.value = rows
    }
}
