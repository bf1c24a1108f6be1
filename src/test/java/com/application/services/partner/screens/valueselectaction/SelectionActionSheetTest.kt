/*
 * Tests SelectionActionBottomSheet shown as a child of an Opener fragment. The sheet and Opener
 * share the SelectionActionViewModel obtained for Opener and its activity. open seeds that model's
 * state and result values before showing the sheet, so the sheet's first render already sees them.
 * Opener listens on its child fragment manager for the result key, and its result field shows
 * whether the sheet handed values back.
 */
package com.application.services.partner.screens.valueselectaction

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.application.services.partner.R
import com.application.services.partner.order.waitOnMainFor
import com.application.services.uikit.utils.ButtonData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The selection-action sheet over the screen that opens it (the offer preview, not yet built): the sheet
 * shares that screen's view model, shows its state and hands its values back as that screen's child result.
 */
@RunWith(RobolectricTestRunner::class)
class SelectionActionSheetTest {
    /**
     * result stays null until a bundle arrives under the result key, so null means nothing was
     * handed back.
     */
    class Opener : Fragment() {
        var result: Bundle? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The listener is registered on childFragmentManager, where the sheet is shown, with
            // Opener as lifecycle owner, so it receives results from the sheet.
            childFragmentManager.setFragmentResultListener("result_selection_action_values", this) { _, values -> result = values }
        }
    }

    /**
     * Opener is committed synchronously first so the view model can be obtained for an attached
     * fragment. State and values are then written before show, and values defaults to an empty
     * map.
     */
    private fun open(state: SelectionActionState, values: Map<String, String> = emptyMap()): Pair<Opener, SelectionActionBottomSheet> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val opener = Opener()
        activity.supportFragmentManager.beginTransaction().add(opener, "opener").commitNow()
        // The !! fails the test if obtain returns null.
        SelectionActionViewModel.obtain(opener, activity)!!.apply {
            selectionActionStateFlow.value = state
            resultValues.putAll(values)
        }
        val sheet = SelectionActionBottomSheet()
        sheet.show(opener.childFragmentManager, "selection_action")
        return opener to sheet
    }

    @Test
    fun theSheetShowsItsOpenersStateAndHandsItsValuesBack() {
        // No secondary button is given in this state, which the test expects to show as GONE.
        val (opener, sheet) = open(
            SelectionActionState("Pick the days", isActionButtonEnabled = true, primaryButton = ButtonData(text = "Apply")),
            mapOf("days" to "mon,tue"),
        )
        waitOnMainFor("the title") { sheet.view?.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == "Pick the days" }
        val view = sheet.requireView()
        assertEquals(View.GONE, view.findViewById<View>(R.id.secondaryButton).visibility)
        view.findViewById<TextView>(R.id.primaryButton).apply {
            assertEquals("Apply", text.toString())
            assertTrue(isEnabled)
        }.performClick()
        // The bundle arrives asynchronously, so the test waits; it carries the entry seeded
        // through resultValues.
        waitOnMainFor("the values") { opener.result != null }
        assertEquals("mon,tue", opener.result!!.getString("days"))
        // Clicking the primary button also dismisses the sheet.
        waitOnMainFor("the sheet to close") { !sheet.isAdded }
    }

    /** Without a title only the header row hides; closing hands nothing back. */
    @Test
    fun anUntitledSheetKeepsItsButtonsAndClosingHandsNothingBack() {
        // isActionButtonEnabled is left at its default, and a value is seeded only to show that
        // closing does not hand it back.
        val (opener, sheet) = open(SelectionActionState(primaryButton = ButtonData(text = "Apply")), mapOf("days" to "mon"))
        waitOnMainFor("the button") { sheet.view?.findViewById<TextView>(R.id.primaryButton)?.text?.toString() == "Apply" }
        val view = sheet.requireView()
        // Only the header row hides, while the sheet's root stays visible.
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.headerLL).visibility)
        assertEquals(false, view.findViewById<View>(R.id.primaryButton).isEnabled)

        view.findViewById<View>(R.id.ivClose).performClick()
        waitOnMainFor("the sheet to close") { !sheet.isAdded }
        // Closing through the icon leaves result null.
        assertNull(opener.result)
    }
}
