package com.application.services.partner.epicentre.meetingsTracker.model

import androidx.lifecycle.viewModelScope
import com.application.services.partner.epicentre.meetingsTracker.repo.MeetingsRepo
import com.application.services.partner.ui.customviews.ncv.NetworkCardViewState
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.usecase.MultilineTextSnippetSearchUseCase
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.FuzzySearch
import com.application.services.partner.utils.markdown.MarkdownParser
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The meetings list: fetched from the server, curated into rows; only the latest load keeps running. */
class MeetingsViewModel(
    val repo: MeetingsRepo,
    initialState: MeetingsState,
    val snippetCurator: SnippetCurator,
    val markdownParser: MarkdownParser,
    val searchUseCase: MultilineTextSnippetSearchUseCase,
    val fuzzySearch: FuzzySearch,
) : BaseViewModel() {

    val stateFlow = MutableStateFlow(initialState)

    private var loadJob: Job? = null

    /** The meetings search text. */
    var query: String = ""

    fun loadData() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            stateFlow.update { it.copy(isLoading = true, ncv = null) }
            repo.getMeetings(if (query.isBlank()) emptyMap() else mapOf("query" to query))
                .onSuccess { response ->
                    val rows = snippetCurator.curate(response.results)
                    stateFlow.update { it.copy(items = rows, isLoading = false, ncv = if (rows.isEmpty()) response.emptyState?.buildStateData() else null) }
                }
                .onFailure { error ->
                    stateFlow.update { it.copy(isLoading = false, ncv = NetworkCardViewState.fromThrowable(error)) }
                }
        }
    }

    fun refresh() = loadData()
}
