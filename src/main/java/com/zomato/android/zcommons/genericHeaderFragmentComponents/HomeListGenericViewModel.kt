package com.zomato.android.zcommons.genericHeaderFragmentComponents

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.android.zcommons.utils.ui.SnippetInteractionProvider
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ActionHandler
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.action.HeaderData
import kotlinx.coroutines.launch

/**
 * The header-and-list page's state: loads the page through [repo] and publishes its list (loading,
 * loaded or failed), the snippets shown in the header over the list, the page's header, its bottom
 * button and the action the page asks to run once loaded. Snippet taps run through
 * [interactionProvider].
 */
class HomeListGenericViewModel(
    private val repo: HomeListGenericRepoImpl,
    val interactionProvider: SnippetInteractionProvider,
    private val curator: HomeListGenericSnippetCurator
) : ViewModel(), ActionHandler {

    val rvItemsLiveData = MutableLiveData<Resource<List<RecyclerItemData>>>()

    /** The snippets shown in the header over the list; null when the page has none. */
    val overlayLiveData = MutableLiveData<List<RecyclerItemData>?>()

    val headerDataLiveData = MutableLiveData<HeaderData?>()

    val bottomButtonLiveData = MutableLiveData<ButtonData?>()

    val pageActionLiveData = MutableLiveData<ActionItemData?>()

    /** Set once the page's view exists; events that refresh the page wait for it. */
    var isViewCreated = false

    /**
     * Loads the page; [postbackParams], when given, replace the call data's own. A thrown call (no
     * network) and an unsuccessful or empty answer both end as a failed list.
     */
    fun fetchData(postbackParams: String?) {
        rvItemsLiveData.value = Resource(Resource.Status.LOADING, rvItemsLiveData.value?.data)
        viewModelScope.launch {
            val page = runCatching { repo.fetchPage(postbackParams) }.getOrNull()
            if (page == null) {
                rvItemsLiveData.value = Resource(Resource.Status.ERROR, rvItemsLiveData.value?.data)
                return@launch
            }
            overlayLiveData.value = curator.curate(page.headerSnippets).takeIf { it.isNotEmpty() }
            headerDataLiveData.value = page.headerData
            bottomButtonLiveData.value = page.bottomButton
            rvItemsLiveData.value = Resource(Resource.Status.SUCCESS, curator.curate(page.results))
            page.pageAction?.let { pageActionLiveData.value = it }
        }
    }

    /** Loads the page again (the failure overlay's retry, a pull to refresh). */
    fun loadData(postbackParams: String?) = fetchData(postbackParams)

    /** Runs a snippet's or button's action from the page's screen. */
    override fun handleAction(action: ActionItemData?) = interactionProvider.handleClickAction(action)

    class Factory(
        private val repo: HomeListGenericRepoImpl,
        private val interactionProvider: SnippetInteractionProvider,
        private val curator: HomeListGenericSnippetCurator
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            HomeListGenericViewModel(repo, interactionProvider, curator) as T
    }
}
