/*
 * Applies a checkbox toggle to the view model's selectedOptions and defaultOptions sets, then
 * recomputes isActionButtonEnabled through areValuesSelected on Dispatchers.Default.
 */
package com.application.services.partner.screens.valueselection

import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.utils.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun ValueSelectionViewModel.handleCheckboxSelection(
    checkBoxItem: FilterTypeItem.FilterCheckBoxItem,
    isSelected: Boolean
) {
    val key = checkBoxItem.resolvedKey
    val selectedItemSet = selectedOptions[key]

    // Keys with no entry in selectedOptions are left untouched, but the button state is still
    // recomputed.
    if (selectedItemSet != null) {
        // The identity key is stored when present, otherwise filterValue; defaultOptions tracks
        // the title text instead.
        val filterValue = checkBoxItem.identityConfig?.key ?: checkBoxItem.filterValue
        val filterName = StringUtils.nullToEmpty(checkBoxItem.title?.toString())

        if (isSelected) {
            selectedItemSet.add(filterValue)
            defaultOptions[key]?.add(filterName)
        } else {
            selectedItemSet.remove(filterValue)
            defaultOptions[key]?.remove(filterName)
        }
    }

    stateFlow.update { currentState ->
        currentState.copy(
            isActionButtonEnabled = withContext(Dispatchers.Default) {
                areValuesSelected(this@handleCheckboxSelection)
            }
        )
    }
}
