/*
 * Loads a snippet page from the repository and publishes it as one GenericSnippetState flow for
 * the screen to render. A fetch marks the state as loading and sends the pending dependencies. On
 * success it fills in curated items, title, toolbar, button and footer data; on failure it sets a
 * failure flag and an error message. List item clicks are posted as click action events.
 */
package com.application.services.partner.screens.generic

import androidx.lifecycle.viewModelScope
import com.application.services.partner.screens.generic.data.GenericSnippetRepository
import com.application.services.partner.screens.generic.model.GenericSnippetState
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.SingleUseValue
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.ClickableItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GenericSnippetViewModel(
    val repository: GenericSnippetRepository,
    initialState: GenericSnippetState,
    val snippetCurator: SnippetCurator,
    val markdownParser: MarkdownParser,
) : BaseViewModel(), ListItemListener {
    val _state = MutableStateFlow(initialState)
    val state: StateFlow<GenericSnippetState> = _state.asStateFlow()
    
    /**
     * Title fallback, used while loading if it is non-blank, and after success when the response
     * has neither a header title nor a title.
     */
    var currentTitle: CharSequence? = null
    var currentUrl: String? = null
    private var fetchJob: Job? = null

    var pendingDependencies: LinkedHashMap<String, Any?> = LinkedHashMap()

    /**
     * Merges newDependencies over the pending map and then removes dependentIds, so an id listed
     * in both ends up absent. The previous map object is left unmodified. Example: pending {a=1},
     * new {b=2, c=3} and dependentIds [c] give {a=1, b=2}.
     */
    fun updateDependencies(dependentIds: List<String>, newDependencies: Map<String, Any?>) {
        val updatedDependencies = LinkedHashMap(pendingDependencies)
        updatedDependencies.putAll(newDependencies)
        
        // Drop the entries of the dependent ids
        dependentIds.forEach { id ->
            updatedDependencies.remove(id)
        }
        
        pendingDependencies = updatedDependencies
    }

    /**
     * Item clicks and item actions both post the click action of ClickableItem items only;
     * position and actionType are ignored.
     */
    override fun onItemClick(item: ListItem, position: Int) {
        if (item is ClickableItem) {
            clickActionEvent.postValue(item.clickAction)
        }
    }

    override fun onItemAction(item: ListItem, position: Int, actionType: String?) {
        if (item is ClickableItem) {
            clickActionEvent.postValue(item.clickAction)
        }
    }

    fun getGenericSnippet(apiUrl: String?) {
        // Cancelling the earlier fetch, together with ensureActive after the repository call,
        // stops a superseded request from writing its result into state.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            setEmptyState(null)
            _state.update {
                it.copy(
                    isLoading = true,
                    pageTitle = currentTitle.takeIf { !it.isNullOrBlank() } ?: _state.value.pageTitle
                )
            }

            repository.fetchGenericSnippet(
                apiUrl = apiUrl,
                dependencies = pendingDependencies
            )
                .also { ensureActive() }
                .onSuccess { response ->
                    _state.update {
                        // The title comes from the sticky header title, then the response title,
                        // then currentTitle. The toolbar is collapsible only when a header exists
                        // and reports isCollapsible as true.
                        it.copy(
                            isLoading = false,
                            isFailed = false,
                            uiList = snippetCurator.curate(response.results),
                            pageTitle = response.stickyHeader?.title?.getValue() ?: response.title ?: currentTitle,
                            collapsingToolbarImage = response.stickyHeader?.collapsingToolbarImage,
                            isToolbarCollapsible = response.stickyHeader?.isCollapsible == true,
                            primaryButton = response.primaryButton?.buildButtonData(),
                            secondaryButton = response.secondaryButton?.buildButtonData(),
                            footerTitle = response.footerTitle?.parseTextData(markdownParser)
                        )
                    }
                    setEmptyState(response.emptyState?.buildStateData())
                }
                .onFailure { error ->
                    _state.update {
                        // Only the loading, failure and message fields change, so the last list
                        // and title stay in place; a null error message leaves errorMessage null.
                        it.copy(
                            isLoading = false,
                            isFailed = true,
                            errorMessage = error.message?.let { SingleUseValue(it) }
                        )
                    }
                    handleError(error)
                }
        }
    }
}
