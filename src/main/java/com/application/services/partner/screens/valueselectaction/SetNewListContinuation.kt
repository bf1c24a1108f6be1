package com.application.services.partner.screens.valueselectaction

import com.application.services.partner.ui.usecase.areInputsValid
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.flow.update

class SetNewListContinuation(
    private val viewModel: SelectionActionViewModel,
    private val uiItems: List<ListItem>,
) {
    suspend operator fun invoke() {
        // update may rerun this lambda on contention, so the check can run more than once per
        // invoke.
        viewModel.selectionActionStateFlow.update { currentState ->
            currentState.copy(
                uiList = uiItems,
                isActionButtonEnabled =
                    viewModel.inputValidationUseCase.areInputsValid(uiItems, viewModel.resultValues),
            )
        }
    }
}
