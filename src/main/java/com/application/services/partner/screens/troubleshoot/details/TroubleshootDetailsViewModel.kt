/*
 * Loads one check's page through the repository into a MutableStateFlow that the fragment
 * collects. A tap on a clickable item becomes a click-action event, which the fragment carries
 * out.
 */
package com.application.services.partner.screens.troubleshoot.details

import androidx.lifecycle.viewModelScope
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.SingleUseValue
import com.application.services.uikit.utils.ClickableItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The troubleshooting details screen's model: the server's page for one check, as list items; a tapped item's action goes to the screen. */
class TroubleshootDetailsViewModel(
    private val repository: TroubleshootDetailsRepository,
    val snippetCurator: SnippetCurator,
    state: TroubleshootDetailsState,
) : BaseViewModel(), ListItemListener {

    val state = MutableStateFlow(state)

    fun load(type: String?) {
        viewModelScope.launch {
            // A success replaces the title and the list. A failure keeps whatever was shown and
            // only adds a one-time error, for example the message of a page whose status is not
            // "success".
            repository.fetchDetails(type)
                .onSuccess { page -> state.update { it.copy(title = page.title, uiList = snippetCurator.curate(page.results)) } }
                .onFailure { error -> state.update { it.copy(errorMessage = SingleUseValue(error.message)) } }
        }
    }

    override fun onItemClick(item: ListItem, position: Int) {
        if (item is ClickableItem) clickActionEvent.value = item.clickAction
    }

    /**
     * Item actions count as taps, and actionType is not used.
     */
    override fun onItemAction(item: ListItem, position: Int, actionType: String?) = onItemClick(item, position)
}
