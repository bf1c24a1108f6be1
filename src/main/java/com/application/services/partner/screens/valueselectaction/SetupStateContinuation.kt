/*
 * Builds the bottom-sheet selection screen state from an OpenBottomSheetAction and publishes it to
 * the view model's state flow. It curates the action's non-null snippets off the main thread, then
 * derives the title, centered buttons and action-button enablement from the curated list. The new
 * state is swapped in with compareAndSet, so if another writer changed the state meanwhile, the
 * whole build, curation included, runs again against the fresh value.
 */
package com.application.services.partner.screens.valueselectaction

import android.view.Gravity
import com.application.services.partner.screens.valueselection.CurateBottomSheetSnippetsContinuation
import com.application.services.partner.ui.snippet.model.clickaction.OpenBottomSheetAction
import com.application.services.partner.ui.usecase.areInputsValid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetupStateContinuation(
    private val viewModel: SelectionActionViewModel,
    private val action: OpenBottomSheetAction,
) {
    suspend operator fun invoke() {
        // Retries until the state flow accepts the new state.
        while (true) {
            // This snapshot, taken before the suspending curation, is the expected value that
            // compareAndSet later checks.
            val oldState = viewModel.selectionActionStateFlow.value
            // A null snippet list stays null, while null entries inside it are dropped.
            val snippets = action.snippets?.filterNotNull()
            val result =
                withContext(Dispatchers.Default) {
                    CurateBottomSheetSnippetsContinuation(
                        snippets,
                        viewModel.valueSelectionCurator,
                    ).curate()
                }

            val updatedState =
                oldState.copy(
                    pageTitle = action.pageTitle?.getSpannedString(viewModel.markdownParser),
                    uiList = result,
                    primaryButton =
                        action.primaryButton?.let { button ->
                            button.buildButtonData().apply {
                                layoutConfigData.gravity = Gravity.CENTER
                            }
                        },
                    secondaryButton =
                        action.secondaryButton?.let { button ->
                            button.buildButtonData().apply {
                                layoutConfigData.gravity = Gravity.CENTER
                            }
                        },
                    isActionButtonEnabled =
                        viewModel.inputValidationUseCase.areInputsValid(result, viewModel.resultValues),
                )
            // This fails if the state changed during curation, which loops to rebuild from the
            // newer state.
            if (
                viewModel.selectionActionStateFlow.compareAndSet(
                    oldState,
                    updatedState,
                )
            ) {
                return
            }
        }
    }
}
