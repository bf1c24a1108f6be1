/*
 * Holds the UI state of a value-selection list and handles its list callbacks. A checkbox-model
 * tap toggles that row and recomputes the action button. Radio and filter-checkbox value changes
 * go to the package's extension functions on Dispatchers.Default. Clickable items post their click
 * action. The key maps below and selectedRadioItem are shared state that those extension functions
 * read and write. stateFlow is the only mutable UI state, and readOnlyStateFlow exposes it.
 */
package com.application.services.partner.screens.valueselection

import androidx.lifecycle.viewModelScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.order.FilterTypeItem.FilterCheckBoxItem
import com.application.services.partner.data.model.order.FilterTypeItem.FilterRadioItem
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.clickaction.OpenBottomSheetAction
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.ui.viewrenderers.DateSelectionRenderer
import com.application.services.partner.ui.viewrenderers.TextWithRightCheckboxModel
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickableItem
import com.application.services.uikit.utils.recyclerview.data.list.KeyedListItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ValueSelectionViewModel(
    val valueSelectionCurator: ValueSelectionCurator,
    valueSelectionState: ValueSelectionState,
) : BaseViewModel(), DateSelectionRenderer, ListItemListener {

    /**
     * Holds one current value per key, written by putItemValues, so a later pair with the same key
     * replaces the earlier one. Insertion order is kept.
     */
    internal val valuesByKey = linkedMapOf<String, String>()
    /**
     * Holds the default value per key, filled from filterPairs in the same way as valuesByKey.
     */
    internal val defaultValuesByKey = linkedMapOf<String, String>()
    /**
     * Holds several selected values per key, filled by isSaveButtonEnabled.
     */
    internal val selectedOptions = linkedMapOf<String, MutableSet<String>>()
    internal val defaultOptions = linkedMapOf<String, MutableSet<String>>()
    /**
     * Set when a radio with clickActionData is changed, before its action is posted.
     */
    var identityConfig: IdentityConfig? = null
    /**
     * Holds the last radio passed to handleRadioSelection, or a selected radio found by
     * isSaveButtonEnabled.
     */
    var selectedRadioItem: FilterRadioItem? = null

    internal val stateFlow = MutableStateFlow(valueSelectionState)
    val readOnlyStateFlow = stateFlow.asStateFlow()
    var bottomSheetAction: OpenBottomSheetAction? = null
    val clickEvents = clickActionEvent

    override fun onItemClickListener(item: ListItem?, position: Int) {
        when (item) {
            is TextWithRightCheckboxModel -> {
                viewModelScope.launch {
                    stateFlow.update { currentState ->
                        val updatedList = currentState.uiList.toMutableList()
                        // If position is out of range, or the row there is not a checkbox model,
                        // the list stays unchanged, but the button state is still recomputed.
                        val changedItem = (updatedList.getOrNull(position) as? TextWithRightCheckboxModel)
                        changedItem?.let { updatedList[position] = it.copy(isSelected = !it.isSelected) }
                        // Besides returning the flag, this call rewrites the shared key maps from
                        // the toggled list.
                        val enabled = withContext(Dispatchers.Default) {
                            isSaveButtonEnabled(updatedList)
                        }
                        currentState.copy(uiList = updatedList, isActionButtonEnabled = enabled)
                    }
                }
                // The event is sent right away, outside the launched coroutine, so it can go out
                // before the state update finishes.
                AnalyticsEvent(
                    "click_action",
                    arrayOf(
                        item.extraData.toString(),
                        AppPreferences.getResId(),
                        "generic_snippet_bottom_sheet",
                        item.id
                    )
                ).send()
            }

            is ClickableItem -> {
                if (item.clickAction?.title == "open_image_dialog")
                    clickActionEvent.postValue(item.clickAction)
                else
                    clickActionEvent.postValue(item.clickAction)
            }

            else -> {}
        }
    }

    override fun onItemInput(item: ListItem?, position: Int, value: String?) {
        //no-op
    }

    override fun onItemValueChanged(
        position: Int,
        item: ListItem?,
        value: Boolean
    ) {
        when (item) {
            is FilterRadioItem ->
                if (item.clickActionData != null) {
                    viewModelScope.launch(Dispatchers.Default) {
                        setAllRadioUnchecked()
                    }
                    identityConfig = item.identityConfig
                    clickActionEvent.postValue(item.clickActionData)
                } else viewModelScope.launch(Dispatchers.Default) {
                    handleRadioSelection(item, value, position)
                }

            is FilterCheckBoxItem -> viewModelScope.launch(Dispatchers.Default) {
                handleCheckboxSelection(item, value)
            }

            else -> {}
        }
    }

    companion object {
        const val INITIAL_INDEX = 0

        /**
         * Makes sure normalizedFilterKey exists in both maps, as an empty string if it was absent,
         * then copies every pair, whatever its key. For example, with "sort" absent and
         * selectionParams ("sort", "price") and filterPairs ("sort", "relevance"), valuesByKey
         * becomes "price" and defaultValuesByKey becomes "relevance".
         */
        internal fun putItemValues(
            viewModel: ValueSelectionViewModel,
            normalizedFilterKey: String,
            item: KeyedListItem,
        ) {
            if (!viewModel.valuesByKey.containsKey(normalizedFilterKey)) {
                viewModel.valuesByKey[normalizedFilterKey] = ""
                viewModel.defaultValuesByKey[normalizedFilterKey] = ""
            }

            item.selectionParams.forEach { (key, value) ->
                viewModel.valuesByKey[key] = value
            }

            item.filterPairs.forEach { (key, value) ->
                viewModel.defaultValuesByKey[key] = value
            }
        }
    }
}
