/*
 * Replaces the view model's adapter list and, in the same atomic update of uiState, recomputes the
 * validation result from that list using validationMap.
 */
package com.application.services.partner.replacementoffer.config

import com.application.services.partner.ui.usecase.areInputsValid
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.flow.update

private suspend inline fun ReplacementOfferConfigViewModel.setNewList(
    list: List<ListItem>
) {
    uiState.update {
        it.copy(
            adapterList = list,
            validation = inputValidationUseCase.areInputsValid(list, validationMap),
        )
    }
}
