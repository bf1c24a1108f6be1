package com.application.services.partner.promos.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.services.partner.promos.models.network.deliverypromos.PromoTypesResponse
import com.application.services.partner.promos.view.PromoRepository
import kotlinx.coroutines.launch

/**
 * The promo types the outlet may create, with the intro shown before its first promo. [state] is
 * the page's no-content state: 5 loading, 2 error (with a retry), 3 no types, null the page itself.
 */
class PromoTypesViewModel(private val repository: PromoRepository) : ViewModel() {

    private val typesData = MutableLiveData<PromoTypesResponse>()
    val types: LiveData<PromoTypesResponse> = typesData

    private val stateData = MutableLiveData<Int?>()
    val state: LiveData<Int?> = stateData

    fun load() {
        stateData.value = 5
        viewModelScope.launch {
            repository.getPromoTypes().onSuccess { response ->
                typesData.value = response
                stateData.value = if (response.types.isNullOrEmpty()) 3 else null
            }.onFailure {
                stateData.value = 2
            }
        }
    }
}
