/*
 * Fills each row's subtitle with the description of the option whose id matches the row's id,
 * rendered through Markwon.
 */
package com.application.services.partner.support.screens.tapes.actions

import com.application.services.partner.support.screens.tapes.TapesAction
import com.application.services.partner.support.screens.tapes.TapesStore
import io.noties.markwon.Markwon

/** Shows each pack row's description (markdown from the server) rendered as its subtitle. */
class ShowMarkdownAction(private val markdownParser: Markwon) : TapesAction {
    override suspend fun run(store: TapesStore) {
        store.update { state ->
            state.copy(units = state.units.map { row ->
                val description = state.unitOptions.firstOrNull { it.id == row.id }?.description
                // A row with no option of its id, or whose option has a null description, gets a
                // null subtitle, which clears any subtitle it had before.
                row.copy(subtitle = description?.let { markdownParser.toMarkdown(it) })
            })
        }
    }
}
