/*
 * Decides whether the action button may be enabled: true only when both the keyed values and the
 * selected options pass the checks below.
 */
package com.application.services.partner.screens.valueselection

suspend fun areValuesSelected(viewModel: ValueSelectionViewModel): Boolean {
    // Blank keys are ignored; with no non-blank key this passes, otherwise every such key needs a
    // non-blank value, and a missing value fails.
    val areValueOptionsValid = viewModel.valuesByKey.keys
        .filter { it.isNotBlank() }
        .let { validKeys ->
            validKeys.isEmpty() || validKeys.all { viewModel.valuesByKey[it]?.isNotBlank() == true }
        }

    // Each non-blank key needs at least one selected option and no empty one
    val areSelectedOptionsValid = viewModel.selectedOptions.keys
        .filter { it.isNotBlank() }
        .all { key ->
            val options = viewModel.selectedOptions[key].orEmpty()
            options.isNotEmpty() && options.none { it.isEmpty() }
        }

    return areValueOptionsValid && areSelectedOptionsValid
}
