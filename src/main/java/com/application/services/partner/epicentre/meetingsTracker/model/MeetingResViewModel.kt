package com.application.services.partner.epicentre.meetingsTracker.model

import com.application.services.partner.epicentre.meetingsTracker.repo.MeetingResSelectRepo
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.viewmodels.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** The outlet picker of the add-meeting form: the outlets, loaded from the server. */
class MeetingResViewModel(
    val repo: MeetingResSelectRepo,
    initialState: MeetingsResSelectorState,
    val snippetCurator: SnippetCurator,
) : BaseViewModel() {

    val screenState = MutableStateFlow(initialState)

    /** The outlet search text. */
    var query: String = ""

    fun searchParams(): Map<String, String> = if (query.isBlank()) emptyMap() else mapOf("query" to query)

    suspend fun loadOutlets(params: Map<String, String>) {
        screenState.update { it.copy(isLoading = true) }
        repo.getOutlets(params)
            .onSuccess { response -> screenState.update { it.copy(items = snippetCurator.curate(response.results), isLoading = false) } }
            .onFailure { error -> screenState.update { it.copy(isLoading = false) }; handleError(error) }
    }
}
