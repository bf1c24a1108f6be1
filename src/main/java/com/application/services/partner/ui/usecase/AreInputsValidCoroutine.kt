/*
 * Checks whether form items hold valid input, and as a side effect writes their selection
 * parameters into fieldValues, even when the result is false. Radio and keyed items are judged as
 * they are met. Checkboxes are gathered per key and checked against their minimum count after the
 * loop.
 */
package com.application.services.partner.ui.usecase

import com.application.services.partner.ui.viewrenderers.TextWithRightCheckboxModel
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.partner.utils.getValueOrDefault
import com.application.services.uikit.utils.recyclerview.data.list.KeyedListItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("NestedBlockDepth")
suspend fun InputValidationUseCase.areInputsValid(
    items: List<ListItem>,
    fieldValues: MutableMap<String, String>
): Boolean {
    return withContext(Dispatchers.Default) {
        var allInputsValid = true
        val multipleCheckboxes = mutableMapOf<String, MutableSet<String>>()
        val minimumCheckboxesCount = mutableMapOf<String, Int>()
        items.forEach {
            // A when takes the first branch that matches, so an item that is both a radio or
            // checkbox model and a KeyedListItem is handled only by the earlier branch.
            when (it) {
                is TextWithRightRadioModel -> {
                    val fieldValuePairs = it.selectionParams
                    if (fieldValuePairs.isNotEmpty()) {
                        // Once any check fails, later radio and keyed checks are skipped, but
                        // their parameters are still written.
                        if (allInputsValid) {
                            val allValuesNotBlank = fieldValuePairs.fold(true) { acc, curr ->
                                acc && curr.second.isNotBlank()
                            }

                            allInputsValid = allValuesNotBlank
                        }
                        fieldValues.putAll(fieldValuePairs)
                    }
                }

                is TextWithRightCheckboxModel -> {
                    // Select-all rows are skipped. Every other checkbox adds its value to its
                    // key's set when selected and removes it otherwise. The last row seen for a
                    // key sets that key's minimum count.
                    if (it.extraData != "SELECT_ALL") {
                        val key = it.identity?.key.orEmpty()
                        val value = it.identity?.value.orEmpty()

                        val checkboxes = multipleCheckboxes.getValueOrDefault(key, linkedSetOf())
                        if (it.isSelected) {
                            checkboxes.add(value)
                        } else {
                            checkboxes.remove(value)
                        }
                        // Writing the set back stores it under the key whatever the lookup helper
                        // does with its fallback.
                        multipleCheckboxes[key] = checkboxes
                        minimumCheckboxesCount[key] = it.minSelectionCount
                    }
                }

                is KeyedListItem -> {
                    if (allInputsValid) allInputsValid = (it.isInputProvided() || !it.isMandatory())
                    fieldValues.putAll(it.selectionParams)
                }
            }
        }

        multipleCheckboxes.forEach { (key, checkboxes) ->
            val validElements = checkboxes.filter {
                it.isNotBlank()
            }
            val isMinimumCheckboxesCriteriaMet =
                validElements.size >= minimumCheckboxesCount.getValueOrDefault(key, 0)

            allInputsValid = allInputsValid && isMinimumCheckboxesCriteriaMet
            // Take key k with selected values a, blank and b, and a minimum of 3. Two non-blank
            // values remain, so the result becomes false and k maps to "a,b".
            fieldValues[key] = validElements.joinToString(",")
        }

        return@withContext allInputsValid
    }
}
