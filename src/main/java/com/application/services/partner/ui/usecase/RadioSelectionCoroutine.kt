package com.application.services.partner.ui.usecase

import com.application.services.partner.ui.viewrenderers.SelectionState
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Function which updates the list of items to reflect the selection of one button and deselection
 * of all others for e.g. radio groups.
 *
 * @param selectedItem: item for which button was selected
 * @param items: current list of all items
 *
 * @return List<ListItem> list with preferred updates
 */
suspend fun RadioSelectionUseCase.onRadioItemSelected(
    selectedItem: TextWithRightRadioModel,
    items: List<ListItem>
): List<ListItem> {
    // Tapping the radio that is already selected returns the same list untouched.
    return withContext(Dispatchers.Default) {
        if (selectedItem.isSelected) {
            return@withContext items
        }

        val listCopy = items.toMutableList()
        for (i in listCopy.indices) {
            val item = listCopy.getOrNull(i)
            if (item !is TextWithRightRadioModel) {
                continue
            }

            // Only rows with the same identity key as the tapped one are changed. Rows with a null
            // key match each other.
            if (item.identity?.key == selectedItem.identity?.key) {
                // Within the group, the row with the tapped value is selected and every other row
                // is deselected.
                val isSelected = item.identity?.value == selectedItem.identity?.value
                // selectionState is rebuilt together with isSelected so the two always agree.
                listCopy[i] = item.copy(
                    isSelected = isSelected,
                    selectionState = SelectionState.SelectedState(item.id, isSelected)
                )
            }
        }

        return@withContext listCopy
    }
}
