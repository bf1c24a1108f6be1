package com.application.services.partner.replacementoffer.config

import androidx.lifecycle.ViewModel
import com.application.services.partner.ui.usecase.InputValidationUseCase
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The replacement offer's set-up form: the rows it shows and whether their inputs are valid (the
 * form's values, collected by key as the rows are checked, go to validationMap).
 */
class ReplacementOfferConfigViewModel : ViewModel() {
    val inputValidationUseCase = InputValidationUseCase()
    val validationMap: MutableMap<String, String> = mutableMapOf()
    val uiState = MutableStateFlow(ReplacementOfferConfigState())
}

/** The form's rows and whether every input they hold is valid. */
data class ReplacementOfferConfigState(
    val adapterList: List<ListItem> = emptyList(),
    val validation: Boolean = false,
)
