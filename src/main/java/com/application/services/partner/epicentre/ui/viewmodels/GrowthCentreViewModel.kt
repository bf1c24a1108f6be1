package com.application.services.partner.epicentre.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.epicentre.network.model.GrowthCentreDetailsState
import com.application.services.partner.epicentre.network.model.GrowthCentreTabState
import com.application.services.partner.epicentre.repo.GrowthCentreRepo
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.LiveEvent
import com.application.services.uikit.utils.ClickAction
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * A growth centre screen with server tabs (the home and the details screen): loads its tabs for the
 * deep link's parameters, keeps which one is open, and tells the screen which page to show.
 */
class GrowthCentreViewModel(
    val repo: GrowthCentreRepo,
    val snippetCurator: SnippetCurator,
    initialState: GrowthCentreDetailsState,
    initialTabState: GrowthCentreTabState,
) : BaseViewModel() {

    val pageState = MutableStateFlow(initialState)

    /** Whether the tabs load. */
    val loading: StateFlow<Boolean> = pageState.map { it.isLoading }.stateIn(viewModelScope, SharingStarted.Eagerly, initialState.isLoading)

    val tabState = MutableStateFlow(initialTabState)
    val tabsState: StateFlow<GrowthCentreTabState> get() = tabState

    /** The parameters the home's tabs are fetched with (its deep link's). */
    val deeplinkParams: MutableMap<String, String> = mutableMapOf()

    /** The parameters the details screen's tabs are fetched with. */
    val tabParams: MutableMap<String, String> = mutableMapOf()

    var fetchJob: Job? = null
    var loadJob: Job? = null

    /** Click actions for the screen to carry out. */
    val actionEvent: LiveData<ClickAction?> get() = clickActionEvent

    /** The page to move the pager to (the open tab, once loaded). */
    val selectTabEvent = LiveEvent<Int>()
    val events: LiveData<Int> get() = selectTabEvent

    /** Sent when a load failed. */
    val tabEvents = LiveEvent<Throwable>()

    /** Fetches the tabs; the open one is the one the page marks, else the first. */
    suspend fun fetchTabs() {
        pageState.update { it.copy(isLoading = true, isError = false) }
        repo.fetchTabs(deeplinkParams + tabParams)
            .onSuccess { response ->
                val tabs = snippetCurator.curateTabs(response)
                tabState.value = GrowthCentreTabState(tabs)
                pageState.update { it.copy(isLoading = false, isError = false) }
                selectTabEvent.setValue(tabs.indexOfFirst { it.isSelected }.coerceAtLeast(0))
            }
            .onFailure { error ->
                pageState.update { it.copy(isLoading = false, isError = true) }
                tabEvents.setValue(error)
                handleError(error)
            }
    }

    /** Marks the tab at [position] as the open one. */
    fun onTabChanged(position: Int) {
        val tabs = tabState.value.tabs ?: return
        tabs.forEachIndexed { index, tab -> tab?.isSelected = index == position }
        tabState.value = GrowthCentreTabState(tabs)
    }
}

/**
 * The growth centre's page state under the other name the factory gives it (kept apart from
 * [GrowthCentreViewModel], so that asking the factory for one never yields the other).
 */
class GrowthCentreViewModel2(
    val repo: GrowthCentreRepo,
    val snippetCurator: SnippetCurator,
    initialState: com.application.services.partner.epicentre.network.model.GrowthCentreState,
    initialTabState: GrowthCentreTabState,
) : BaseViewModel() {
    val pageState = MutableStateFlow(initialState)
    val tabState = MutableStateFlow(initialTabState)
}
