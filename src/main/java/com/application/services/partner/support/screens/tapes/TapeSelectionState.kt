package com.application.services.partner.support.screens.tapes

import com.application.services.partner.support.model.responses.SupportMenuItem
import com.application.services.partner.support.model.responses.TapeUnitOption
import com.application.services.uikit.snippet.DownloadReportingViewModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** A one-time signal carried by a state: the first reader gets its content, later readers null. */
class TapeEvent<out T : Any>(content: T? = null) {
    private var content: T? = content

    fun consume(): T? = content.also { content = null }

    fun getContentIfNotHandled(): T? = consume()
}

/**
 * The tape order flow: the sizes ([tapes], shown as [items]), the one picked ([selectedIndex]), its packs
 * ([unitOptions], shown as the stepper rows [units]), the order summary ([summary]) and the delivery address on file.
 */
data class TapeSelectionState(
    val tapes: List<SupportMenuItem> = emptyList(),
    val items: List<ListItem> = emptyList(),
    val selectedIndex: Int = -1,
    val unitOptions: List<TapeUnitOption> = emptyList(),
    val units: List<DownloadReportingViewModel> = emptyList(),
    val summary: List<ListItem> = emptyList(),
    val address: String? = null,
    val isSubmitting: Boolean = false,
    val orderId: String? = null,
    /** The sizes could not be loaded: the page closes. */
    val closeEvent: TapeEvent<Unit> = TapeEvent(),
    /** The order went through: the flow ends. */
    val orderConfirmationEvent: TapeEvent<String> = TapeEvent(),
    /** A size was picked: its packs are offered. */
    val unitSelectionEvent: TapeEvent<Unit> = TapeEvent(),
    val dismissEvent: TapeEvent<Unit> = TapeEvent(),
    val finishEvent: TapeEvent<Unit> = TapeEvent(),
) {
    val selectedTape: SupportMenuItem? get() = tapes.getOrNull(selectedIndex)
}
