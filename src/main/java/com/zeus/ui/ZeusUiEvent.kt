package com.zeus.ui

import com.zeus.data.FilterType
import com.zeus.data.SourceType

/** What the event-log screen asks its data to do; a null event counts as [Idle]. */
sealed class ZeusUiEvent {
    /** Nothing to do. */
    object Idle : ZeusUiEvent()

    /** The screen opened: start following the log. */
    object Start : ZeusUiEvent()

    /** Start the live capture again. */
    object Reload : ZeusUiEvent()

    /** Filter the listed rows by [query]. */
    data class Search(val query: String) : ZeusUiEvent()

    /** List the rows of one source ([tag]). */
    data class SelectTag(val tag: SourceType) : ZeusUiEvent()

    /** List all rows kept or only the live ones ([mode]). */
    data class SelectMode(val mode: FilterType) : ZeusUiEvent()
}
