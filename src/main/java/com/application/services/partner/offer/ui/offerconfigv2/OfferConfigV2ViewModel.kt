package com.application.services.partner.offer.ui.offerconfigv2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.offer.data.OfferRepository
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.clickaction.OpenDatePickerAction
import com.application.services.partner.ui.usecase.HighlightUnselectedFieldsUseCase
import com.application.services.partner.ui.usecase.HorizontalSelectionUseCase
import com.application.services.partner.ui.usecase.InputValidationUseCase
import com.application.services.partner.ui.usecase.RadioSelectionUseCase
import com.application.services.partner.ui.usecase.areInputsValid
import com.application.services.partner.ui.usecase.highlightUnselectedFields
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.FormElementSelectorData
import com.application.services.uikit.snippet.HorizontalSnippetUiData
import com.application.services.uikit.snippet.SnippetCellData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The offer config form (v2): its inputs as rows, loaded for the link's parameters
 * ([getOfferConfigSuspend]), the values picked so far ([analyticsParams], which the preview is
 * opened with) and whether they are all given (the state's isSaveButtonEnabled).
 */
class OfferConfigV2ViewModel(
    val repository: OfferRepository,
    val snippetCurator: SnippetCurator,
    val inputValidationUseCase: InputValidationUseCase,
    val radioSelectionUseCase: RadioSelectionUseCase,
    val horizontalSelectionUseCase: HorizontalSelectionUseCase,
    val highlightUnselectedFieldsUseCase: HighlightUnselectedFieldsUseCase,
) : ViewModel() {

    val stateFlow = MutableStateFlow(OfferConfigV2State())
    val state: StateFlow<OfferConfigV2State> = stateFlow.asStateFlow()

    /** The link's parameters and the values picked on the form, by their parameter key. */
    val analyticsParams: MutableMap<String, String> = LinkedHashMap()

    val snippetCuratorHelper: SnippetCuratorHelper get() = snippetCurator.snippetCuratorHelper
    val markdownParser: MarkdownParser get() = snippetCurator.markdownParser

    /** The identity of the selector row last tapped: a date or option picked for it is its value. */
    var selectedIdentityConfig: IdentityConfig? = null

    /** The menu item the menu selection sheet opens at. */
    var focusMenuItemTitle: String? = null

    /** Loads the form for [params] (entries without a value are left out). */
    fun loadOffers(params: Map<String, String?>) {
        viewModelScope.launch {
            getOfferConfigSuspend(params.mapNotNull { (k, v) -> v?.let { k to it } }.toMap())
        }
    }

    /** Highlights the required rows left empty and checks whether the form is complete. */
    suspend fun validateInputs() {
        val list = highlightUnselectedFieldsUseCase.highlightUnselectedFields(stateFlow.value.uiList)
        val valid = inputValidationUseCase.areInputsValid(list, analyticsParams)
        stateFlow.update { it.copy(uiList = list, isSaveButtonEnabled = valid) }
    }

    /** Shows [items] as the form's rows and checks the form again. */
    suspend fun updateItemsWith(items: List<ListItem>) {
        val valid = inputValidationUseCase.areInputsValid(items, analyticsParams)
        stateFlow.update { it.copy(uiList = items, isSaveButtonEnabled = valid) }
    }

    /** Takes what a pick stands for as a value of the offer (its parameter key and value) and checks the form again. */
    suspend fun applyIdentity(identity: IdentityConfig?) {
        identity ?: return
        val key = identity.paramKey ?: identity.key ?: return
        val value = identity.paramValue ?: identity.value ?: return
        analyticsParams[key] = value
        updateItemsWith(stateFlow.value.uiList)
    }

    /** An option picked on the selection sheet opened from the last tapped selector row: the row shows it and takes its value. */
    fun onRadioOptionSelected(item: FilterTypeItem.FilterRadioItem) {
        viewModelScope.launch {
            setSelectorValue(item.title?.toString(), item.identityConfig ?: selectedIdentityConfig?.copy(value = item.filterValue))
        }
    }

    /** A cell of a cell row tapped: the row gets it as its pick. */
    fun onSnippetCellClicked(cell: SnippetCellData) {
        val row = stateFlow.value.uiList.filterIsInstance<HorizontalSnippetUiData>()
            .firstOrNull { row -> row.titleItems?.any { it.id == cell.id } == true } ?: return
        val picked = row.copy(titleItems = row.titleItems?.map { it.copy(selected = it.id == cell.id) })
        viewModelScope.launch { handleHorizontalSelection(picked) }
    }

    /** A date picked for the last tapped selector row: the row shows it and takes it (as yyyy-MM-dd) as its value. */
    fun onDatePicked(dateInMillis: Long, action: OpenDatePickerAction) {
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(dateInMillis))
        viewModelScope.launch { setSelectorValue(date, selectedIdentityConfig?.copy(value = date)) }
    }

    private suspend fun setSelectorValue(text: String?, identity: IdentityConfig?) {
        val selected = selectedIdentityConfig
        val items = stateFlow.value.uiList.map { row ->
            if (selected != null && row is FormElementSelectorData && row.identityConfig == selected) {
                row.copy(selectedValue = text, identityConfig = identity ?: row.identityConfig, isHighlighted = false)
            } else row
        }
        selectedIdentityConfig = identity ?: selected
        updateItemsWith(items)
        applyIdentity(identity)
    }
}
