package com.application.services.partner.menu.home.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.menu.home.data.InventoryRepository
import com.application.services.partner.menu.home.data.InventoryRow
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The inventory screen's state: the selected tab ("tab_all_items" or "tab_out_of_stock"), the screen it was opened
 * from, and the rows of the latest search (a newer query cancels the one in flight).
 */
class InventoryViewModel(val repository: InventoryRepository) : MenuBaseViewModel() {

    var selectedTab: String = "tab_all_items"
    var sourceScreen: String? = null

    val rows = MutableLiveData<List<InventoryRow>>()
    val error = MutableLiveData<String?>()

    private var searchJob: Job? = null

    fun updateSearch(query: String, deliveryType: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Typing quickly sends only the last query.
            if (query.isNotEmpty()) delay(300)
            repository.search(query, deliveryType, selectedTab == "tab_out_of_stock")
                .onSuccess { rows.value = it.rows.orEmpty() }
                .onFailure { error.value = it.message }
        }
    }

    /** Puts [row]'s item in or out of stock, then lists the [deliveryType] menu again; a refusal's message goes to [error]. */
    fun setStock(row: InventoryRow, inStock: Boolean, deliveryType: String) {
        val itemId = row.itemId ?: return
        viewModelScope.launch {
            repository.setStock(itemId, deliveryType, inStock)
                .onSuccess { updateSearch("", deliveryType) }
                .onFailure { error.value = it.message; updateSearch("", deliveryType) }
        }
    }

    /** The position of [categoryId]'s header in [list], or -1. */
    fun findCategoryPosition(categoryId: String?, list: List<InventoryRow>?): Int =
        list?.indexOfFirst { it.itemId == null && it.categoryId == categoryId } ?: -1
}
