package com.application.services.partner.epicentre.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.GenericTabData
import com.application.services.partner.epicentre.network.model.GrowthCentreGovCmScreenState
import com.application.services.partner.epicentre.repo.GrowthCentreRepo
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.FuzzySearch
import com.application.services.partner.utils.LabeledItem
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.UriUtils
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * One tab of the growth centre home: its rows, fetched for the tab's query ([setGetParams]) and the
 * picked rail filter or view ([queryParams]), narrowed by the search query where rows have a label.
 */
class GrowthCentreGovCmViewModel(
    val repo: GrowthCentreRepo,
    val snippetCurator: SnippetCurator,
    initialState: GrowthCentreGovCmScreenState,
    val fuzzySearch: FuzzySearch,
) : BaseViewModel() {

    private val state = MutableStateFlow(initialState)

    /** The tab's rows as a resource: loading, loaded (searched) or failed. */
    val uiState: StateFlow<Resource<List<ListItem>>> = state.map { it.resource }
        .stateIn(viewModelScope, SharingStarted.Eagerly, initialState.resource)

    /** The tab's request parameters: its own query's, then the picked filter's. */
    var queryParams: MutableMap<String, String> = mutableMapOf()

    var filterJob: Job? = null

    val searchQuery = MutableStateFlow("")

    /** Click actions for the screen to carry out. */
    val navigationEvent: LiveData<ClickAction?> get() = clickActionEvent

    /** Messages for the screen to show. */
    val toastEvent = LiveEvent<String?>()

    private var rows: List<ListItem> = emptyList()

    init {
        viewModelScope.launch { searchQuery.collect { publish() } }
    }

    /** Takes the tab's own query (its get_params) into the request parameters. */
    fun setGetParams(getParams: String?) {
        queryParams.putAll(UriUtils.parseQueryParams(getParams))
    }

    /** Shows the rows the home already holds for this tab. */
    suspend fun renderTabData(data: GenericTabData) {
        rows = data.uiData.orEmpty()
        publish()
    }

    /** Fetches the tab again for the current parameters; only the latest fetch keeps running. */
    fun refresh() {
        filterJob?.cancel()
        val params = queryParams.toMap()
        filterJob = viewModelScope.launch { loadWithParams(params) }
    }

    /** Fetches the tab for [params], which become its parameters once loaded. */
    suspend fun loadWithParams(params: Map<String, String>) {
        state.update { it.copy(resource = Resource.loading(it.resource.data)) }
        repo.fetchTabDetails(params)
            .onSuccess { response ->
                queryParams = params.toMutableMap()
                rows = snippetCurator.curate(response.results)
                publish()
            }
            .onFailure { error ->
                state.update { it.copy(resource = Resource.error(error.message, it.resource.data, error)) }
                errorEvent.value = error.message
            }
    }

    private fun publish() {
        val query = searchQuery.value
        val shown = if (query.isBlank()) rows else {
            val matches = fuzzySearch.search(query, rows.filterIsInstance<LabeledItem>()).toSet()
            rows.filter { it !is LabeledItem || it in matches }
        }
        state.update { it.copy(resource = Resource.success(shown)) }
    }
}
