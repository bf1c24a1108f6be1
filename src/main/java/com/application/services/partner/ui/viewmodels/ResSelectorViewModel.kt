package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.data.model.RestaurantMinimal
import com.application.services.partner.data.repos.ResSelectorRepo
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.GsonProvider
import com.application.services.partner.utils.markdown.MarkdownParser
import kotlinx.coroutines.launch

/** The outlet picker's model: the user's outlets, and the switch to the one picked. */
class ResSelectorViewModel(
    private val repo: ResSelectorRepo,
    private val markdownParser: MarkdownParser,
) : ViewModel() {

    /** The outlets listed; the app keeps the last list (res_minimal) for the links that name an outlet. */
    val items = MutableLiveData<Resource<List<RestaurantMinimal>>>()

    /** The outlet switched to, once its details have come. */
    val switchedOutlet = MutableLiveData<Resource<Restaurant>>()

    fun loadOutlets() {
        items.value = Resource.loading()
        viewModelScope.launch {
            items.value = repo.fetchOutlets().fold({
                AppPreferences.storeString("res_minimal", GsonProvider.getGson().toJson(it))
                Resource.success(it.multiResList.orEmpty())
            }, { Resource.error(it.message) })
        }
    }

    /** Puts in [data] how many devices run the outlet this device runs now (the picker asks before the last one leaves it). */
    suspend fun loadRestaurantDetails(data: MutableLiveData<Resource<Int?>>) {
        data.value = repo.fetchDeviceCount(AppPreferences.getResId()).fold({ Resource.success(it.deviceCount?.count) }, { Resource.error(it.message) })
    }

    /** Makes resId the outlet the app works for: its details are fetched first, then stored with it. */
    fun switchOutlet(resId: String) {
        switchedOutlet.value = Resource.loading()
        viewModelScope.launch {
            switchedOutlet.value = repo.fetchResDetails(resId).fold({
                AppPreferences.storeString("res_id", resId)
                AppPreferences.saveRestaurant(it)
                Resource.success(it)
            }, { Resource.error(it.message) })
        }
    }
}
