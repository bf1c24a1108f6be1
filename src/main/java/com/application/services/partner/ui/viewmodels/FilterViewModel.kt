package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.data.repos.FiltersRepo
import com.application.services.uikit.utils.ApiCallActionData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The filter sheet's model, on the filter calls: the categories (left pane), each one's options,
 * which category is open, and what is picked.
 */
class FilterViewModel(val repo: FiltersRepo) : ViewModel() {

    /** The screen the sheet filters for. */
    var screenName: String? = null

    var categories: List<FilterCategory>? = null

    /** Each category's options: the host screen's, or the server's when the sheet loads them. */
    var categoryFilters: Map<FilterCategory, List<FilterTypeItem>> = emptyMap()

    /** True while the options load. */
    val filterLiveData = MutableLiveData<Boolean>()

    /** The error of the last load; null once it loaded. */
    val events = MutableLiveData<Throwable?>()

    private var openCategory: FilterCategory? = null

    /** Loads the options the host's API call serves (without one, the host's own), then counts the picks. */
    suspend fun loadFilters(apiCallData: ApiCallActionData?) {
        if (apiCallData?.url != null) {
            filterLiveData.value = true
            repo.getFilters(apiCallData)
                .onSuccess {
                    categoryFilters = it
                    categories = it.keys.toList()
                    events.value = null
                }
                .onFailure { events.value = it }
            filterLiveData.value = false
        }
        categoryFilters.forEach { (category, items) ->
            category.isMultiSelection = items.any { it is FilterTypeItem.FilterCheckBoxItem }
            category.selectedCount = items.count { it.isSelected }
        }
    }

    /** Opens [category]: it alone is marked, and its options are the ones shown. */
    fun onCategoryItemClicked(category: FilterCategory): List<ListItem> {
        categories?.forEach { it.isSelected = it == category }
        openCategory = category
        return categoryFilters[category].orEmpty()
    }

    /** The options shown: the open category's. */
    fun getFilterItems(): List<ListItem>? = openCategory?.let { categoryFilters[it] }

    /** A check box picked or cleared; its category's count follows. */
    fun updateFlatFilterItem(item: FilterTypeItem.FilterCheckBoxItem, isSelected: Boolean) {
        item.isSelected = isSelected
        categoryOf(item)?.let { recount(it) }
    }

    /** A radio option picked: the others of its category are cleared. Returns its category's index (-1 if none). */
    fun updateMultiLevelFilterItemSelection(item: FilterTypeItem.FilterRadioItem): Int {
        val category = categoryOf(item) ?: return -1
        categoryFilters[category]?.forEach { if (it is FilterTypeItem.FilterRadioItem) it.isSelected = it === item }
        recount(category)
        return categories?.indexOf(category) ?: -1
    }

    /** Every picked option, category by category. */
    fun getSelectedFilterValues(): List<FilterTypeItem> = categoryFilters.values.flatten().filter { it.isSelected }

    /** Every option, with its pick, as the host keeps them for the next opening. */
    fun saveFilterValues(): List<FilterTypeItem> = categoryFilters.values.flatten()

    fun clearAllFilters() {
        categoryFilters.forEach { (category, items) ->
            items.forEach { it.isSelected = false }
            category.selectedCount = 0
        }
    }

    private fun categoryOf(item: FilterTypeItem): FilterCategory? =
        categoryFilters.entries.firstOrNull { (_, items) -> items.any { it === item } }?.key

    private fun recount(category: FilterCategory) {
        category.selectedCount = categoryFilters[category].orEmpty().count { it.isSelected }
    }
}
