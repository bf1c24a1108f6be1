/*
 * Tests ValueSelectionViewModel on a server sheet parsed with the app's Gson into an
 * OpenBottomSheetAction and curated by the real curator. The test waits for curation, then picks
 * the second radio and checks that the button enables, only that radio is selected and its
 * identity value is recorded. await drains the main looper, because the model posts its state
 * changes there.
 */
package com.application.services.partner.screens.valueselection

import android.os.Looper
import com.application.services.partner.data.model.order.FilterTypeItem.FilterRadioItem
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.model.clickaction.OpenBottomSheetAction
import com.application.services.partner.utils.GsonProvider
import com.application.services.partner.utils.markdown.MarkdownParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The value-selection sheet's model: a server sheet's radios are curated, and picking one enables its button. */
@RunWith(RobolectricTestRunner::class)
class ValueSelectionTest {
    /**
     * Two radio snippets share the identity key "reason" with the values late and stock, and the
     * third has an unknown type. The assertions expect only the two radios, titled by their
     * subtitles.
     */
    private val sheet = """{"page_title": {"text": "Why are you closing?"}, "primary_button": {"text": "Submit"}, "snippets": [
        {"type": "radio_snippet_type_1", "radio_snippet_type_1": {"label": {"text": "reason"}, "subtitle": {"text": "Running late"}, "identity": {"key": "reason", "value": "late"}}},
        {"type": "radio_snippet_type_1", "radio_snippet_type_1": {"label": {"text": "reason"}, "subtitle": {"text": "Out of stock"}, "identity": {"key": "reason", "value": "stock"}}},
        {"type": "unknown_type"}]}"""

    /** Lets the main thread run what the model posts to it until [done]. */
    private fun ValueSelectionViewModel.await(done: (ValueSelectionState) -> Boolean): ValueSelectionState {
        // Waits for up to 5 seconds. It returns the latest state even when done never holds, so
        // the following assertions report the mismatch rather than a timeout.
        val end = System.currentTimeMillis() + 5000
        while (!done(readOnlyStateFlow.value) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return readOnlyStateFlow.value
    }

    @Test
    fun pickingARadioSelectsOnlyItAndEnablesTheButton() {
        val model = ValueSelectionViewModel(ValueSelectionCurator(MarkdownParser(), SnippetCuratorHelper()), ValueSelectionState())
        // runBlocking waits for curateState itself. Its results may still be posted to the main
        // looper, which is why await follows.
        runBlocking { model.curateState(GsonProvider.getGson().fromJson(sheet, OpenBottomSheetAction::class.java)) }
        val curated = model.await { it.uiList.isNotEmpty() }
        assertEquals(listOf("Running late", "Out of stock"), curated.uiList.map { (it as FilterRadioItem).title.toString() })
        assertEquals("Submit", curated.actionButtonText)
        // No radio starts selected, so the button starts disabled.
        assertFalse(curated.isActionButtonEnabled)

        // Selects position 1, the "Out of stock" radio.
        model.onItemValueChanged(1, curated.uiList[1], true)
        val picked = model.await { it.isActionButtonEnabled }
        // Only the picked radio is selected; the other stays unselected.
        assertEquals(listOf(false, true), picked.uiList.map { (it as FilterRadioItem).isSelected })
        // valuesByKey maps the identity key to the picked radio's value.
        assertEquals("stock", model.valuesByKey["reason"])
    }
}
