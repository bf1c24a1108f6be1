package com.application.services.partner.offer.ui.customoffer

import androidx.lifecycle.ViewModel
import com.application.services.uikit.utils.InputSelectionItem
import kotlinx.coroutines.flow.MutableStateFlow

/** What the custom offer page holds: the value picked for each of its inputs, keyed by the input's type. */
data class CustomOffersState(
    val selectedRefIds: Map<String, String> = emptyMap(),
)

/** The custom offer page's state changes. */
class CustomOffersUseCases {
    /**
     * The state with [item]'s value as the pick for the input [inputType]; without an item the
     * input's pick is cleared, and without an input type the state stays as it is.
     */
    fun addSelectedRefId(
        state: CustomOffersState,
        item: InputSelectionItem.RadioSelectionItem?,
        inputType: String?,
    ): CustomOffersState {
        inputType ?: return state
        val picks = state.selectedRefIds.toMutableMap()
        if (item == null) picks.remove(inputType) else picks[inputType] = item.getValue()
        return state.copy(selectedRefIds = picks)
    }
}

/** The custom offer page's model: its state and the use cases that change it. */
class CustomOffersViewModel : ViewModel() {
    val stateFlow = MutableStateFlow(CustomOffersState())
    val useCases = CustomOffersUseCases()
}
