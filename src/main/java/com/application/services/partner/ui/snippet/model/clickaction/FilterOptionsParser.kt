package com.application.services.partner.ui.snippet.model.clickaction

import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.ui.snippet.model.IdentityConfig

/**
 * Turns the filter lists an "open_filter_bottom_sheet" action carries (one OpenFilterBottomSheetAction
 * a category) into the filter sheet's categories and their options. Each option carries, as its
 * extra data, the request parameter it sets (the category's key to the option's value).
 */
object FilterOptionsParser {
    fun parse(filtersData: List<*>?): LinkedHashMap<FilterCategory, List<FilterTypeItem>> {
        val result = LinkedHashMap<FilterCategory, List<FilterTypeItem>>()
        filtersData?.filterIsInstance<OpenFilterBottomSheetAction>()?.forEachIndexed { index, action ->
            val multiSelect = action.selectionType == "multi_select"
            val category = FilterCategory(action.title.orEmpty(), isSelected = index == 0, sheetTitle = action.title)
            category.isMultiSelection = multiSelect
            val items = action.options.orEmpty().map { option ->
                val identity = IdentityConfig(key = action.key, value = option.value)
                if (multiSelect) {
                    FilterTypeItem.FilterCheckBoxItem(
                        title = option.title, type = action.key.orEmpty(), filterValue = option.value.orEmpty(),
                        isSelected = option.isSelected == true, identityConfig = identity, extraData = identity
                    )
                } else {
                    FilterTypeItem.FilterRadioItem(
                        title = option.title, type = action.key.orEmpty(), filterValue = option.value.orEmpty(),
                        isSelected = option.isSelected == true, extraData = identity, identityConfig = identity,
                        key = action.key
                    )
                }
            }
            category.selectedCount = items.count { it.isSelected }
            result[category] = items
        }
        return result
    }
}
