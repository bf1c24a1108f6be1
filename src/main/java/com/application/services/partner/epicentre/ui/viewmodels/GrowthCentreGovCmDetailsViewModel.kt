package com.application.services.partner.epicentre.ui.viewmodels

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.GenericApiResponse
import com.application.services.partner.data.model.GenericTabData
import com.application.services.partner.epicentre.network.model.GrowthCentreGovCmDetailsScreenState
import com.application.services.partner.epicentre.repo.GrowthCentreRepo
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.UriUtils
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * One tab of a growth centre details screen: its rows, fetched for the deep link's and the tab's
 * parameters, or taken from what the details screen already holds.
 */
class GrowthCentreGovCmDetailsViewModel(
    val repo: GrowthCentreRepo,
    val snippetCurator: SnippetCurator,
    initialState: GrowthCentreGovCmDetailsScreenState,
) : BaseViewModel() {

    private val state = MutableStateFlow(initialState)

    val snippetsFlow: StateFlow<List<ListItem>?> = state.map { it.snippets }
        .stateIn(viewModelScope, SharingStarted.Eagerly, initialState.snippets)

    /** How the last fetch went, for the screen's loader and error message. */
    val apiResponseEvent = LiveEvent<Resource<GenericApiResponse>>()

    /** Rows to add under the ones shown. */
    val addItemsEvent = LiveEvent<List<ListItem>>()

    private val params: MutableMap<String, String> = mutableMapOf()

    /** The deep link's parameters, then the tab's own query. */
    fun initParams(deeplinkParams: Bundle?, getParams: String?) {
        deeplinkParams?.let { params.putAll(UriUtils.bundleToMap(it)) }
        params.putAll(UriUtils.parseQueryParams(getParams))
    }

    fun loadData() {
        viewModelScope.launch {
            apiResponseEvent.setValue(Resource.loading())
            repo.fetchTabDetails(params.toMap())
                .onSuccess { response ->
                    state.value = GrowthCentreGovCmDetailsScreenState(snippetCurator.curate(response.results))
                    apiResponseEvent.setValue(Resource.success(null))
                }
                .onFailure { error -> apiResponseEvent.setValue(Resource.error(error.message, null, error)) }
        }
    }

    /** Shows the rows the details screen already holds for this tab. */
    fun loadTabData(tabData: GenericTabData) {
        state.value = GrowthCentreGovCmDetailsScreenState(tabData.uiData)
    }
}
