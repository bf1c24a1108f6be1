package com.application.services.partner.support.screens.tapes

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.services.partner.support.model.responses.TapeOrderRequest
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.support.screens.tapes.actions.ShowMarkdownAction
import com.application.services.uikit.snippet.DownloadReportingViewModel
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import io.noties.markwon.Markwon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** A step of the tape order flow, run by [TapesStore.dispatch]. */
fun interface TapesAction {
    suspend fun run(store: TapesStore)
}

/** Holds the flow's state; actions change it one after another on [scope]. */
class TapesStore(private val scope: CoroutineScope) {
    val state = MutableStateFlow(TapeSelectionState())

    /** [state] under the name the size page reads. */
    val stateFlow: MutableStateFlow<TapeSelectionState> get() = state

    val current: TapeSelectionState get() = state.value

    fun dispatch(action: TapesAction) {
        scope.launch { action.run(this@TapesStore) }
    }

    fun update(change: (TapeSelectionState) -> TapeSelectionState) = state.update(change)
}

/**
 * The tape order flow shared by the size page and its sheets: sizes from the server, the packs of the picked size
 * counted on steppers, the summary, and the order placed for the outlet.
 */
class TapesViewModel(val repository: SupportRepository, context: Context) : ViewModel() {
    val store = TapesStore(viewModelScope)

    /** [store] under the name the size page reads. */
    val stateHolder: TapesStore get() = store

    private val events = MutableLiveData<Any?>()

    /** Messages for the user (a failed load or order, the order placed). */
    val liveEvent: LiveData<Any?> get() = events

    val markdownParser: Markwon = Markwon.create(context.applicationContext)

    /** A pack row's stepper: its count moves by one within the row's bounds and its cost follows. */
    val unitInteraction: ListItemListener = object : ListItemListener {
        override fun onSnippetStepChanged(item: ListItem?, position: Int, type: String?) {
            val row = item as? DownloadReportingViewModel ?: return
            changeCount(row.id, if (type == "increment") 1 else -1)
        }
    }

    /** The summary's pack rows step the same counts. */
    val tapeUnitSource: ListItemListener get() = unitInteraction

    fun loadTapes() {
        viewModelScope.launch {
            repository.getTapes().onSuccess { response ->
                val tapes = response.tapes.orEmpty()
                store.update { state ->
                    state.copy(
                        tapes = tapes,
                        unitOptions = response.units.orEmpty(),
                        address = response.address?.let { formatAddress(it) },
                        items = tapes.map {
                            TitleData(
                                id = it.id,
                                title = TextData(it.title),
                                subtitle = TextData(it.data?.firstOrNull()?.title),
                                actionText = TextData("Select"),
                            )
                        },
                    )
                }
            }.onFailure {
                events.value = it.message ?: "Could not load tapes"
                store.update { it.copy(closeEvent = TapeEvent(Unit)) }
            }
        }
    }

    /** A size picked: its packs start at zero and are offered. */
    fun onTapeSelected(id: String?) {
        store.update { state ->
            val index = state.tapes.indexOfFirst { it.id == id }
            if (index < 0) return@update state
            state.copy(
                selectedIndex = index,
                units = state.unitOptions.map { DownloadReportingViewModel(id = it.id.orEmpty(), title = it.title, maxCount = it.maxCount) },
                unitSelectionEvent = TapeEvent(Unit),
            )
        }
        store.dispatch(ShowMarkdownAction(markdownParser))
    }

    private fun changeCount(id: String, by: Int) {
        store.update { state ->
            val option = state.unitOptions.firstOrNull { it.id == id } ?: return@update state
            val units = state.units.map { row ->
                if (row.id != id) row else {
                    val count = (row.stepCount + by).coerceIn(row.minCount, row.maxCount)
                    row.copy(stepCount = count, cost = if (count > 0) "₹${count * option.price}" else null)
                }
            }
            state.copy(units = units, summary = if (state.summary.isEmpty()) state.summary else buildSummary(state.copy(units = units)))
        }
    }

    /** The picked packs as "title x count", comma separated; null when none is picked. */
    fun selectedUnitLabel(): String? =
        store.current.units.filter { it.stepCount > 0 }.joinToString(", ") { "${it.title} x ${it.stepCount}" }.ifEmpty { null }

    /** The summary rows: the size, the packs picked, and the total. */
    fun buildSummary(state: TapeSelectionState): List<ListItem> {
        val picked = state.units.filter { it.stepCount > 0 }
        val total = picked.sumOf { row -> row.stepCount * (state.unitOptions.firstOrNull { it.id == row.id }?.price ?: 0) }
        return listOf<ListItem>(
            TitleData(id = "tape", title = TextData(state.selectedTape?.title), subtitle = TextData(state.address?.let { "Delivered to $it" })),
        ) + picked + listOf(
            com.application.services.uikit.customviews.SpaceView(),
            TitleData(id = "total", title = TextData("Total"), actionText = TextData("₹$total")),
        )
    }

    fun placeOrder() {
        val state = store.current
        if (state.isSubmitting) return
        val counts = state.units.filter { it.stepCount > 0 }.associate { it.id to it.stepCount }
        if (counts.isEmpty()) {
            events.value = "Pick at least one pack"
            return
        }
        store.update { it.copy(isSubmitting = true) }
        viewModelScope.launch {
            repository.placeTapeOrder(TapeOrderRequest(state.selectedTape?.id, counts)).onSuccess { response ->
                events.value = response.message
                store.update {
                    it.copy(isSubmitting = false, orderId = response.orderId, orderConfirmationEvent = TapeEvent(response.orderId.orEmpty()),
                        finishEvent = TapeEvent(Unit))
                }
            }.onFailure { error ->
                events.value = error.message ?: "Could not place the order"
                store.update { it.copy(isSubmitting = false) }
            }
        }
    }

    fun postEvent(event: Any?) {
        events.value = event
    }

    companion object {
        fun formatAddress(form: com.application.services.partner.support.model.responses.SupportFormData): String =
            listOfNotNull(form.address, form.city, form.state, form.pincode).filter { it.isNotBlank() }.joinToString(", ")
    }
}
