package com.application.services.partner.epicentre.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.epicentre.repo.MetricDetailRepo
import com.application.services.partner.epicentre.states.MetricDetailState
import com.application.services.partner.screens.generic.model.GenericSnippetResponse
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.model.clickaction.ClickActionListData
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.FuzzySearch
import com.application.services.partner.utils.LabeledItem
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * A growth metric's detail page: the page's sections (fetched for [params]), where a "replace_list"
 * tap swaps one section for its list of options ([selectedMetric]) and the search query narrows the
 * rows that have a label.
 */
class MetricDetailViewModel(
    val repo: MetricDetailRepo,
    initialState: MetricDetailState,
    val snippetCurator: SnippetCurator,
    val fuzzySearch: FuzzySearch,
) : BaseViewModel() {

    val stateFlow = MutableStateFlow(initialState)
    val uiState: StateFlow<MetricDetailState> = stateFlow.asStateFlow()

    /** The request parameters of the page: the deep link's, then the picked options'. */
    var params: MutableMap<String, String> = mutableMapOf()

    var fetchJob: Job? = null

    /** The page's curated rows, as last fetched. */
    var sections: List<ListItem> = emptyList()

    /** The option list shown in place of the section of the same id, if one was asked for. */
    val selectedMetric = MutableStateFlow<ClickActionListData?>(null)

    val searchQuery = MutableStateFlow("")

    /** Click actions for the screen to carry out. */
    val events: LiveData<ClickAction?> get() = clickActionEvent

    private var started = false

    /** Keeps the rows in step with the picked option list and the search query, once per view model. */
    suspend fun init() {
        if (started) return
        started = true
        combine(selectedMetric, searchQuery) { selected, _ -> selected }.collect { selected ->
            stateFlow.update { it.copy(items = buildItems(selected, sections)) }
        }
    }

    suspend fun fetchDetails(params: Map<String, String>) = fetchMetricDetails(params)

    /** Fetches the page again for the current parameters; only the latest fetch keeps running. */
    fun refresh() {
        fetchJob?.cancel()
        val requestParams = params.toMap()
        fetchJob = viewModelScope.launch { fetchDetails(requestParams) }
    }

    suspend fun getCuratedUIList(result: GenericSnippetResponse): List<ListItem> = snippetCurator.curate(result.results)

    /** Shows [listData]'s options in place of the section of its id. */
    suspend fun replaceListWithRadioItems(listData: ClickActionListData?) {
        selectedMetric.value = listData
    }

    /**
     * The rows shown: the sections, with the one [selected] names replaced by its options, less the
     * labelled rows the search query does not match.
     */
    fun buildItems(selected: ClickActionListData?, sections: List<ListItem>): List<ListItem> {
        val rows = sections.flatMap { section ->
            if (selected != null && section.getStableId() == selected.id) selected.items else listOf(section)
        }
        val query = searchQuery.value
        if (query.isBlank()) return rows
        val matches = fuzzySearch.search(query, rows.filterIsInstance<LabeledItem>()).toSet()
        return rows.filter { it !is LabeledItem || it in matches }
    }
}
