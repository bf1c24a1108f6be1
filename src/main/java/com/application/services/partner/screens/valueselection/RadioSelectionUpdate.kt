/*
 * Applies one radio change: it stores the changed item's values under its key, remembers the
 * radio, rebuilds the UI list so that at most the radio at position stays selected, and recomputes
 * whether the action button is enabled.
 */
package com.application.services.partner.screens.valueselection

import com.application.services.partner.data.model.order.FilterTypeItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun ValueSelectionViewModel.handleRadioSelection(
    item: FilterTypeItem.FilterRadioItem,
    checked: Boolean,
    position: Int,
) {
    val updatedItem = item.copyWithSelected(checked)
    // The stored values come from the copy that carries the new checked flag.
    ValueSelectionViewModel.putItemValues(this, item.resolvedKey, updatedItem)
    selectedRadioItem = item

    stateFlow.update { state ->
        val toMutableList = state.uiList.toMutableList()
        toMutableList.forEachIndexed { index, it ->
            if (it is FilterTypeItem.FilterRadioItem) {
                // When checked is true, only the radio at position stays selected. Every other
                // radio is cleared.
                toMutableList[index] = it.copyWithSelected(
                    if (index == position) checked else false
                )
            }
        }
        // The check runs inside the update lambda, which MutableStateFlow.update may run again if
        // the state changed at the same time.
        val isSave = withContext(Dispatchers.Default) {
            areValuesSelected(this@handleRadioSelection)
        }
        state.copy(uiList = toMutableList, isActionButtonEnabled = isSave)
    }
}
