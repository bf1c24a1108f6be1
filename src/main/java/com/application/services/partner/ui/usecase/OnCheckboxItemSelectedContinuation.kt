/*
 * Rebuilds a form list after checkbox choices made in a bottom sheet. Only selector rows whose id
 * equals the given config's id and that have an entry in `selectedValues` are touched. For such a
 * row, every checkbox payload in its bottom-sheet action is re-flagged in place, and the titles of
 * the checked ones are joined into a comma-separated string. When the selection is non-empty, the
 * row is then replaced by a copy that carries that string and a tertiary stroke color.
 */
package com.application.services.partner.ui.usecase

import com.application.services.partner.R
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.clickaction.CheckboxSnippetType1
import com.application.services.partner.ui.snippet.model.clickaction.OpenBottomSheetAction
import com.application.services.uikit.snippet.FormElementSelectorData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

fun onCheckboxItemSelected(
    identityConfig: IdentityConfig?,
    placeholder: String?,
    items: List<ListItem>,
    selectedValues: Map<String, Set<String>?>
): List<ListItem> {
    // Rows are replaced in a same-sized copy, so indexes from iterating `items` stay valid while
    // the input list is left unmodified.
    val mItems = items.toMutableList()
    items.forEachIndexed { index, listItemData ->
        if (listItemData is FormElementSelectorData) {
            val listState = listItemData.identityConfig
            // A null `identityConfig` skips every row, because its null id never equals a row's
            // non-null id. A key mapped to null in `selectedValues` still passes this check.
            if (listState == null || listState.id == null || listState.id != identityConfig?.id || !selectedValues.containsKey(
                    listState.id
                )
            ) {
                return@forEachIndexed
            }
            // This is null when the key maps to null, which unchecks every payload and leaves the
            // row text unchanged.
            val selected = selectedValues[listState.id]
            val values = StringBuilder()
            (listItemData.clickActionData?.actionData as? OpenBottomSheetAction)?.snippets?.forEach { snippet ->
                (snippet?.payload as? CheckboxSnippetType1)?.let { snippet ->
                    snippet.isChecked = snippet.identityConfig?.id == listState.id
                            && !selected.isNullOrEmpty()
                            && selected.contains(snippet.identityConfig!!.value)
                    // Checked titles are joined in snippet order. For example, checked "A" then
                    // "B" gives "A, B".
                    if (snippet.isChecked) {
                        if (values.isEmpty()) {
                            values.append(snippet.titleConfig?.getValue())
                        } else {
                            values.append(", ").append(snippet.titleConfig?.getValue())
                        }
                    }
                }
            }
            // For an empty or null selection the snippets are already unchecked above, but the row
            // keeps its previous title, subtitle and color.
            if (!selected.isNullOrEmpty()) {
                // The title shows `placeholder` when given and otherwise the joined titles. The
                // subtitle and the selected value always get the joined titles.
                mItems[index] = (listItemData).copy(
                    title = TextData(text = placeholder ?: values),
                    subtitle = values.toString(),
                    selectedValue = values.toString(),
                    selectorStrokeAColor = ResourceUtils2.mContext.resources.getColor(
                        R.color.colorTertiaryVariant,
                        ResourceUtils2.mContext.theme
                    )
                )
            }
        }
    }
    // Rows that did not match are the same objects as in the input.
    return mItems

}
