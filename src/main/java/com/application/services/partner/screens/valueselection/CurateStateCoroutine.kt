/*
 * Builds the bottom sheet's list on Dispatchers.Default from its non-null snippets, then launches
 * handleCuratedData in viewModelScope to store that list in state.
 */
package com.application.services.partner.screens.valueselection

import androidx.lifecycle.viewModelScope
import com.application.services.partner.ui.snippet.model.clickaction.OpenBottomSheetAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun ValueSelectionViewModel.curateState(bottomSheetData: OpenBottomSheetAction?) {
    val snippets = bottomSheetData?.snippets
    val curatedList = withContext(Dispatchers.Default) {
        CurateBottomSheetSnippetsContinuation(snippets?.filterNotNull(), valueSelectionCurator).curate()
    }

    // Because this is launched rather than awaited, curateState returns before state is updated.
    viewModelScope.launch {
        handleCuratedData(bottomSheetData, curatedList)
    }
}
