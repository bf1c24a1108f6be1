/*
 * Applies a radio choice to the first selector row whose id equals `selectedValue`. It marks the
 * matching radio payload selected and the rest unselected. The row is then replaced with a copy
 * showing the new title, subtitle, selected value and tertiary stroke color.
 */
package com.application.services.partner.ui.usecase

import com.application.services.partner.R
import com.application.services.partner.ui.snippet.model.RadioSnippetType1
import com.application.services.partner.ui.snippet.model.clickaction.OpenBottomSheetAction
import com.application.services.uikit.snippet.FormElementSelectorData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

fun onRadioItemSelected(
    selectedValue: String?,
    text: String?,
    elementValue: String?,
    title: String?,
    items: List<ListItem>,
): List<ListItem> {
    // `selectedValue` is compared with the row id, so it acts as the row key, while `elementValue`
    // picks the option.
    val index = items.indexOfFirst { it is FormElementSelectorData && it.identityConfig?.id == selectedValue }
    // With no matching row, the same list instance is returned untouched.
    if (index < 0) return items
    // Each radio payload is selected only if both its id and value match; all others are cleared.
    // The subtitle falls back to `elementValue` when `text` is null.
    val mItems = items.toMutableList()
    (mItems[index] as? FormElementSelectorData)?.let {
        (it.clickActionData?.actionData as? OpenBottomSheetAction)?.snippets?.forEach { snippet ->
            (snippet?.payload as? RadioSnippetType1)?.let { radio ->
                radio.isSelected = radio.identityConfig?.id == selectedValue && radio.identityConfig?.value == elementValue
            }
        }
        (mItems[index]) = it.copy(
            title = TextData(text = title),
            subtitle = text ?: elementValue,
            selectedValue = elementValue,
            selectorStrokeAColor = ResourceUtils2.mContext.resources.getColor(
                R.color.colorTertiaryVariant,
                ResourceUtils2.mContext.theme
            )
        )
    }
    return mItems
}
