/*
 * Loads filter categories from the url an action gives. Each category becomes a key paired with
 * its option rows.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.network.FiltersAPI
import com.application.services.uikit.utils.ApiCallActionData

class FiltersRepo(private val api: FiltersAPI) : BaseRepo() {

    /**
     * The categories and options the action's url serves, the first category open: check boxes
     * where several may be picked, radio rows otherwise.
     */
    suspend fun getFilters(apiCallData: ApiCallActionData): Result<Map<FilterCategory, List<FilterTypeItem>>> = safeApiCall {
        // A missing url becomes an empty path, and a missing filters list gives an empty map.
        api.getFilters(apiCallData.url.orEmpty(), apiCallData.postbackParams).filters.orEmpty()
            .mapIndexed { index, filter ->
                val multi = filter.selectionType == FilterTypeItem.FILTER_SELECTION_TYPE_MULTI
                // Every option of a category carries the category's key, which is an empty string
                // if the server sends none.
                val key = filter.key.orEmpty()
                FilterCategory(filter.title.orEmpty(), index == 0) to filter.options.orEmpty().map {
                    val title = it.title.orEmpty()
                    val value = it.value.orEmpty()
                    // An absent or null isSelected counts as not picked.
                    val selected = it.isSelected == true
                    // Only FILTER_SELECTION_TYPE_MULTI gives check boxes; any other type, or none,
                    // gives radio rows. For example, with categories A and B, only A gets true for
                    // index 0.
                    if (multi) FilterTypeItem.FilterCheckBoxItem(title, key, value, selected)
                    else FilterTypeItem.FilterRadioItem(title, key, value, selected)
                }
            }.toMap()
    }
}
