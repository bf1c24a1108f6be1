package com.application.services.partner.order.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.services.partner.order.models.AdditionalHelpRequest
import com.application.services.partner.order.repos.OrdersAPI
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.UriUtils
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.snippet.RadioInputItem
import com.application.services.uikit.snippet.RadioInputViewHolder
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The more-help sheet of a large order (ExtraRiderBottomSheetV2): the question the backend asks
 * about the order and its answers, the answer picked, and the request sent with it. [closeEvent]
 * closes the sheet; [navigationEvent] carries the link the backend names after the request.
 */
class ExtraRiderViewModel(private val ordersApi: OrdersAPI) : ViewModel(), ListItemListener, RadioInputViewHolder.Interaction {

    /** What the sheet shows: loading, or the rows of its list. */
    data class UiState(val isLoading: Boolean = true, val items: List<ListItem> = emptyList())

    var orderId: String = ""
    var source: String = ""

    private val state = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = state

    val navigationEvent = LiveEvent<String>()
    val closeEvent = LiveEvent<Unit>()

    private var selectedOptionId: String? = null

    /** Fetches the sheet of [orderId] opened from [source]; without it, the list shows why. */
    suspend fun loadExtraRiderDetails(orderId: String, source: String) {
        state.value = UiState(isLoading = true)
        val items = runCatching { ordersApi.getAdditionalHelpBottomSheetData(orderId, UriUtils.encode(source)) }.fold(
            { data ->
                listOfNotNull(
                    data.imageUrl?.let { ImageSnippetData(imageUrl = it) },
                    TitleData(id = "title", title = TextData(data.title)),
                    RadioInputItem(
                        "options",
                        data.question,
                        data.options.orEmpty().mapNotNull { option -> option.id?.let { it to option.text.orEmpty() } },
                        selectedOptionId,
                    ),
                )
            },
            { listOf(TitleData(id = "error", title = TextData(it.message))) },
        )
        state.value = UiState(isLoading = false, items = items)
    }

    override fun onRadioOptionSelected(item: RadioInputItem, optionId: String) {
        selectedOptionId = optionId
        state.value = state.value.copy(items = state.value.items.map { if (it === item) item.copy(selectedId = optionId) else it })
    }

    /** Sends the request with the answer picked; on success the sheet closes and the backend's link opens. */
    fun onCtaClicked() {
        val current = state.value
        state.value = current.copy(isLoading = true)
        viewModelScope.launch {
            runCatching { ordersApi.requestAdditionalHelp(AdditionalHelpRequest(orderId, selectedOptionId, source)) }
                .onSuccess { response ->
                    response.deeplink?.let { navigationEvent.setValue(it) }
                    closeEvent.setValue(Unit)
                }
                .onFailure { state.value = current }
        }
    }

    /** Closes the sheet without asking for help. */
    fun closeRiderCalling() {
        closeEvent.setValue(Unit)
    }
}
