/*
 * Marks one form selector in a list as highlighted, with an alert stroke colour, when it lacks
 * required input. Otherwise it clears the highlight and uses the normal colour.
 */
package com.application.services.partner.ui.usecase

import com.application.services.partner.R
import com.application.services.uikit.snippet.FormElementSelectorData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.zomato.commons.helpers.ResourceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HighlightUnselectedFieldsUseCase.handleFormElementSelectorData(
    selectedData: FormElementSelectorData,
    items: MutableList<ListItem>,
    index: Int
) {
    withContext(Dispatchers.Default) {
        val areInputsProvided = selectedData.isInputProvided() || !selectedData.isFormElementNecessary
        val borderColorValue = if (areInputsProvided) {
            ResourceUtils.getColor(R.color.colorTertiaryVariant)
        } else {
            ResourceUtils.getColor(R.color.form_element_alert_color)
        }
        // Replaces the element in the caller's list in place, so index must lie within items.
        items[index] = selectedData.copy(
            isHighlighted = !areInputsProvided,
            selectorStrokeAColor = borderColorValue
        )
    }
}
