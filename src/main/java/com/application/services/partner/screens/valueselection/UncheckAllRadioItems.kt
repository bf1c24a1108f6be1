/*
 * Clears the selected flag on every radio in a copy of the current UI list and publishes that
 * copy. The other state fields come from the state at update time.
 */
package com.application.services.partner.screens.valueselection

import com.application.services.partner.data.model.order.FilterTypeItem
import kotlinx.coroutines.flow.update

internal suspend fun ValueSelectionViewModel.setAllRadioUnchecked() {
    val currentList = stateFlow.value.uiList.toMutableList()

    currentList.forEachIndexed { index, item ->
        if (item is FilterTypeItem.FilterRadioItem) {
            val updatedItem = item.copyWithSelected(false)
            currentList[index] = updatedItem
        }
    }

    stateFlow.update {
        readOnlyStateFlow.value.copy(uiList = currentList)
    }
}
