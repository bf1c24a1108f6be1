/*
 * Submits the sheet's choices. It shows the selected radio item, posts a raw-values result and a
 * display-values result to the parent fragment manager, updates the selection view, then
 * dismisses. In each bundle, multi-selections are written after single values, so a key found in
 * both ends up holding the joined multi-selection.
 */
package com.application.services.partner.screens.valueselection

import android.os.Bundle
import android.view.View

class ResultSubmitClickHandler(private val sheet: ValueSelectBottomSheet) : (View) -> Unit {
    override fun invoke(p1: View) {
        sheet.viewModel.selectedRadioItem?.let {
            sheet.valueSelectionView?.showRadioItem(it)
        }

        // Selected values: single values as-is, multi-selections joined with ","
        val selectedValues = Bundle()
        for ((key, value) in sheet.viewModel.valuesByKey) {
            // Blank keys or blank values are skipped, so no empty entry reaches the result.
            if (!key.isBlank() && !value.isBlank()) {
                selectedValues.putString(key, value)
            }
        }
        for ((key, values) in sheet.viewModel.selectedOptions) {
            val joined = values.joinToString(",")
            if (!key.isBlank() && !joined.isBlank()) {
                selectedValues.putString(key, joined)
            }
        }
        sheet.parentFragmentManager.setFragmentResult("result_selected_values", selectedValues)

        // Display values: multi-selections joined with the default separator
        val displayValues = Bundle()
        for ((key, value) in sheet.viewModel.defaultValuesByKey) {
            if (!key.isBlank() && !value.isBlank()) {
                displayValues.putString(key, value)
            }
        }
        for ((key, values) in sheet.viewModel.defaultOptions) {
            // joinToString defaults to ", ", so options ["a", "b"] become "a, b" here but "a,b" in
            // the selected-values bundle.
            val joined = values.joinToString()
            if (!key.isBlank() && !joined.isBlank()) {
                displayValues.putString(key, joined)
            }
        }
        sheet.parentFragmentManager.setFragmentResult("result_selected_display_values", displayValues)

        // The view is updated only when at least one multi-selection exists, and it receives a
        // copy made by toMap.
        sheet.viewModel.selectedOptions.takeIf { it.isNotEmpty() }?.let {
            sheet.valueSelectionView?.showSelectedValues(it.toMap())
        }
        val readOnlyConfig = sheet.viewModel.readOnlyStateFlow.value
        sheet.valueSelectionView?.showButton(readOnlyConfig.primaryButton)
        sheet.dismissAllowingStateLoss()
    }
}
