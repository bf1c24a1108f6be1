/*
 * Scans a UI list and copies each item's selection into the view model's shared key maps.
 * Checkbox-style items fill the selectedOptions and defaultOptions sets, and radio and keyed items
 * go through putItemValues. It then returns, not the list, but the result of areValuesSelected,
 * computed on Dispatchers.Default. The list is only read, so callers pass the list they are about
 * to publish.
 */
package com.application.services.partner.screens.valueselection

import com.application.services.partner.data.model.order.FilterTypeItem.FilterCheckBoxItem
import com.application.services.partner.data.model.order.FilterTypeItem.FilterRadioItem
import com.application.services.partner.ui.viewrenderers.TextWithRightCheckboxModel
import com.application.services.partner.utils.StringUtils
import com.application.services.uikit.utils.recyclerview.data.list.KeyedListItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ValueSelectionViewModel.isSaveButtonEnabled(it: List<ListItem>) =
    it.also { list ->
        list.forEach {
            if (it is FilterCheckBoxItem) {
                val resolvedKey = it.resolvedKey
                // Empty sets are created only the first time a key is seen, so later items with
                // the same key add to the same sets.
                if (!selectedOptions.containsKey(resolvedKey)) {
                    selectedOptions[resolvedKey] = mutableSetOf()
                    defaultOptions[resolvedKey] = mutableSetOf()
                }
                // A pair is added only if a set already exists under that pair's key. With
                // resolvedKey "status", ("status", "open") is kept, and ("other", "x") is dropped
                // unless "other" was created earlier.
                it.selectionParams.forEach { (key, value) ->
                    selectedOptions[key]?.add(value)
                }
                it.filterPairs.forEach { (key, value) ->
                    defaultOptions[key]?.add(value)
                }
            }

            if (it is FilterRadioItem) {
                ValueSelectionViewModel.putItemValues(this, it.resolvedKey, it)
                if (it.isSelected) {
                    selectedRadioItem = it
                }
            }

            if (it is KeyedListItem) {
                ValueSelectionViewModel.putItemValues(this, StringUtils.normalizeKey(it.key), it)
            }

            if (it is TextWithRightCheckboxModel) {
                // These items get an entry only in selectedOptions, never in defaultOptions.
                val key = StringUtils.normalizeKey(it.id)
                if (!selectedOptions.containsKey(key)) {
                    selectedOptions[key] = mutableSetOf()
                }
                if (it.isSelected) {
                    // A missing title records nothing.
                    it.title?.text?.toString()?.let { title -> selectedOptions[key]?.add(title) }
                } else {
                    // An unselected item removes only its own title from the set for its key, so
                    // earlier selected items with the same key are kept.
                    selectedOptions[key]?.remove(it.title?.text.toString())
                }
            }
        }
    }.run {
        withContext(Dispatchers.Default) {
            areValuesSelected(this@isSaveButtonEnabled)
        }
    }
