/*
 * Holds the budget page's suggestions as one Resource: loadBudgetOptions sets it to loading, then
 * fetches the outlet's suggestions for the product in the view model's scope and posts success or
 * error.
 */
package com.application.services.partner.ads.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.services.partner.ads.view.BudgetSuggestionOption
import com.application.services.partner.data.Resource
import com.application.services.partner.utils.AppPreferences
import kotlinx.coroutines.launch

/** The ad budget page's state: the budgets the server suggests for the ad's product. */
class AdsBudgetViewModel(private val api: AdsApi) : ViewModel() {

    val budgetOptions = MutableLiveData<Resource<List<BudgetSuggestionOption>>>()

    fun loadBudgetOptions(product: String?) {
        // The loading and error states carry the list already shown, so a reload or a failure does
        // not blank it.
        budgetOptions.value = Resource.loading(budgetOptions.value?.data)
        viewModelScope.launch {
            // Any exception thrown by the call goes to the error branch; a response without
            // options becomes an empty list.
            runCatching { api.getBudgetSuggestions(AppPreferences.getResId(), product) }
                .onSuccess { budgetOptions.value = Resource.success(it.options.orEmpty()) }
                .onFailure { budgetOptions.value = Resource.error(it.message, budgetOptions.value?.data) }
        }
    }
}
