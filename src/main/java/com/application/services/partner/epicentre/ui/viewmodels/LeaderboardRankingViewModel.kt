/*
 * Loads a leaderboard ranking through the repo and exposes it as a state flow, plus LiveData
 * signals for loading, the full-page error and click actions. getLeaderboardRankingData cancels
 * any running load and fetches. On success it curates the results into snippets with the filter
 * block first, builds the header and records the parameters it used. On failure it stores a
 * one-shot error and shows the page error only when no items exist. refreshExcluding reloads from
 * the recorded parameters, and handleClickAction records parsed filters before passing the action
 * on.
 */
package com.application.services.partner.epicentre.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.application.services.partner.epicentre.network.model.LeaderboardRankingState
import com.application.services.partner.epicentre.repo.LeaderboardRankingRepo
import com.application.services.partner.ui.snippet.SnippetCurationBlock
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.model.clickaction.FilterOptionsParser
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.SingleUseValue
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.ClickAction
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterTypeItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LeaderboardRankingViewModel(
    val repo: LeaderboardRankingRepo,
    val snippetCurator: SnippetCurator,
    initialState: LeaderboardRankingState,
    val markdownParser: MarkdownParser
) : BaseViewModel() {

    /**
     * Keeps the running load so a new request can cancel it; a slower earlier response then cannot
     * overwrite newer state.
     */
    private var loadJob : Job? = null

    private val stateFlow = MutableStateFlow(initialState)
    val uiState = stateFlow.asStateFlow()

    var selectedFilters: MutableMap<FilterCategory, List<FilterTypeItem>> = mutableMapOf()
    /**
     * Parameters of the last successful load, which refreshExcluding builds on.
     */
    val cachedParams: MutableMap<String, String> = mutableMapOf()

    /** Click actions for the screen to carry out. */
    val uiEvent: LiveData<ClickAction?> get() = clickActionEvent

    /** Whether a load is running. */
    val loadingEvent = MutableLiveData<Boolean>()

    /** Whether the screen shows its full-page error (a load failed with nothing to show). */
    val singleEvent = MutableLiveData<Boolean>()

    /** The sticky header's actions. */
    val buttonData: LeaderboardHeaderFetch? get() = stateFlow.value.header

    private val clickActionHandler = ClickActionDispatcher()

    /**
     * Passes each action to clickActionEvent, which uiEvent exposes.
     */
    private inner class ClickActionDispatcher {
        fun handle(action: ClickAction?) {
            clickActionEvent.value = action
        }
    }

    /**
     * Any non-null error shows the page error, and null hides it.
     */
    private fun setPageError(error: Throwable?) {
        singleEvent.value = error != null
    }

    private fun showPageError(error: Throwable) = setPageError(error)

    fun getLeaderboardRankingData(params: Map<String, String>) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Hides a previous failure's page error before the new load starts.
            setPageError(null)
            stateFlow.update { existing -> existing.copy(loading = true) }
            loadingEvent.value = true
            val result = repo.fetchRanking(params = params)
            result.onSuccess { data ->
                val footerResponse = withContext(Dispatchers.Default) {
                    // Built from filterInfo off the main thread; it may be null, which is checked
                    // below.
                    SnippetCurationBlock(data.filterInfo, snippetCurator)
                }
                stateFlow.update { latestState ->
                    val snippetList = snippetCurator.curate(data.results.orEmpty()).toMutableList()
                    val uiItems = withContext(Dispatchers.Default) {
                        if(footerResponse != null) {
                            // Places the filter block at index 0, so curated [a, b] becomes
                            // [block, a, b].
                            snippetList.add(0, footerResponse)
                            return@withContext snippetList
                        }
                        snippetList
                    }
                    val rawHeaderTitle = data.stickyHeader?.title?.getValue()
                    // A blank title counts as no title, so "  " becomes null.
                    val headerTitle = if (rawHeaderTitle.isNullOrBlank()) null else rawHeaderTitle
                    val headerData = data.stickyHeader?.bottomContainerData
                    val headerSection = withContext(Dispatchers.Default) {
                        LeaderboardHeaderFetch(headerData)
                    }
                    latestState.copy(items = uiItems, loading = false, title = headerTitle, header = headerSection, footer = footerResponse)
                }
                // Dropping keys absent from this load and then copying its values makes
                // cachedParams equal params: cached {a, b} with params {b, c} ends as {b, c},
                // holding the values from params.
                cachedParams.keys.retainAll(params.keys)
                cachedParams.putAll(params)
            }
            // Loading ends after either outcome, before any failure handling runs.
            loadingEvent.value = false
            result.onFailure {e ->
                stateFlow.update { latestState ->
                    latestState.copy(loading = false, error = SingleUseValue(e.message))
                }
                // With items already shown, the one-shot error is the only signal and the page
                // error stays hidden.
                if(stateFlow.value.items.isEmpty()) showPageError(e)
            }
        }
    }

    /**
     * Removal runs after the merge, so an id in dependentIds is dropped even if map sets it. For
     * example, cached {region: n, team: t} with map {region: s} and dependentIds [team] loads
     * {region: s}.
     */
    fun refreshExcluding(dependentIds: List<String>, map: Map<String, String>) {
        val finalParams = cachedParams.toMutableMap().apply {
            putAll(map)
            dependentIds.forEach { remove(it) }
        }
        getLeaderboardRankingData(finalParams)
    }

    fun handleClickAction(action: ClickAction?) {
        // Only this action updates selectedFilters; data that is not a List reaches the parser as
        // null.
        if (action?.title == "open_filter_bottom_sheet") {
            val filtersData = action.data as? List<*>
            selectedFilters = FilterOptionsParser.parse(filtersData)
        }
        clickActionHandler.handle(action)
    }

}
