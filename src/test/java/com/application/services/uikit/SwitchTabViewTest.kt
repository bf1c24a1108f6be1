/*
 * Checks that SwitchTabView binds SwitchTabData onto its tab buttons and handles a tap. The data
 * is set after the listener is registered. The first child of the view is bound as
 * TabButtonsBinding to reach the buttons: the second shows its item's text, and the third, which
 * has no item, is hidden. Tapping the second button and idling the looper must leave only that
 * item selected, written into the passed items themselves. It must also report the same data
 * object to the listener exactly once.
 */
package com.application.services.uikit

import android.app.Application
import android.os.Looper
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.application.services.partner.R
import com.application.services.uikit.customviews.SwitchTabView
import com.application.services.uikit.databinding.TabButtonsBinding
import com.application.services.uikit.snippet.SwitchTabData
import com.application.services.uikit.snippet.SwitchTabInteraction
import com.application.services.uikit.snippet.SwitchTabItemData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ResourceUtils2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SwitchTabViewTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun tappedTabIsTheOnlySelectedOneAndTheDataIsReported() {
        // What MerchantApp.onCreate does for the kit.
        ResourceUtils2.mContext = app
        // Wrapping the app context in AppTheme lets the themed kit views inflate as they would
        // under an activity.
        val view = SwitchTabView(ContextThemeWrapper(app, R.style.AppTheme))
        val data = SwitchTabData("tabs", listOf(
            SwitchTabItemData("live", ButtonData(text = "Live"), isSelected = true),
            SwitchTabItemData("past", ButtonData(text = "Past"))
        ))
        val reported = mutableListOf<SwitchTabData?>()
        view.setInteractionListener(object : SwitchTabInteraction {
            override fun onTabSelected(data: SwitchTabData?) { reported += data }
        })
        view.setSwitchTabRVData(data)
        // The first child of the view is the inflated tab button layout, bound here so its buttons
        // can be reached by id.
        val tabs = TabButtonsBinding.bind(view.getChildAt(0))
        assertEquals("Past", tabs.btnTabTwo.text.toString())
        // A button without a tab item is hidden.
        assertEquals(android.view.View.GONE, tabs.btnTabThree.visibility)

        tabs.btnTabTwo.performClick()
        // Runs anything the click posted to the main looper before the selection is checked.
        shadowOf(Looper.getMainLooper()).idle()

        // Selection is stored in the SwitchTabItemData objects the test passed in: "live" is
        // cleared and "past" is set.
        assertEquals(listOf(false, true), data.items!!.map { it.isSelected })
        assertEquals(1, reported.size)
        // assertSame requires the very object given to setSwitchTabRVData, not an equal copy.
        assertSame(data, reported[0])
    }
}
