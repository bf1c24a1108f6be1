package com.application.services.partner.ui.usecase

import com.application.services.partner.ui.viewrenderers.TextWithRightCheckboxModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** Toggles a checkbox row of a selection list. */
class CheckboxSelectionUseCase {
    /** The list with the tapped row's selection flipped; every other row is kept as it is. */
    fun updateSelection(data: TextWithRightCheckboxModel, items: List<ListItem>): List<ListItem> =
        items.map { item ->
            if (item is TextWithRightCheckboxModel && item.uniqueId == data.uniqueId) {
                item.copy(isSelected = !data.isSelected)
            } else {
                item
            }
        }
}
