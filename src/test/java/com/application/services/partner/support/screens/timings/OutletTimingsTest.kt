package com.application.services.partner.support.screens.timings

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.support.screens.timings.diyedittimings.DIYRestaurantTimingsFragment
import com.application.services.partner.support.screens.timings.edittime.EditTimeFragment
import com.application.services.partner.support.screens.timings.edittime.TimeSetListener
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.google.android.material.switchmaterial.SwitchMaterial
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.Calendar

/** The timings link opens the outlet's week, whose changes the page sends to the backend. */
@RunWith(RobolectricTestRunner::class)
class OutletTimingsTest : SignedInSupportTest() {

    private fun openTimings(): Pair<ActivityController<TabbedMainActivity>, RecyclerView> {
        val controller = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, "partner-app://timings").second)
            .setup()
        val home = controller.get()
        waitOnMainFor("the timings page") { home.supportFragmentManager.fragments.any { it is DIYRestaurantTimingsFragment && it.view != null } }
        val list = home.supportFragmentManager.fragments.first { it is DIYRestaurantTimingsFragment }.requireView()
            .findViewById<RecyclerView>(R.id.rvTiming)
        waitOnMainFor("the week") { list.findViewById<View>(R.id.daySlotToggle) != null }
        return controller to list
    }

    /** Monday closed and saved closes the page, and the week opened again shows Monday closed. */
    @Test
    fun aDayClosedAndSavedStaysClosed() {
        val (controller, list) = openTimings()
        val home = controller.get()
        assertEquals("Monday", list.findViewById<TextView>(R.id.tvDayTitle).text.toString())
        list.findViewById<SwitchMaterial>(R.id.daySlotToggle).performClick()
        waitOnMainFor("Monday closed") { list.findViewById<TextView>(R.id.daySlotToggleText).text == "Closed" }

        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitOnMainFor("the save row") { list.findViewWithText("Save timings") != null }
        list.findViewWithText("Save timings")!!.performClick()
        // The page acts on the save's answer half a second after it comes
        waitOnMainFor("the page closed after saving") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            home.supportFragmentManager.fragments.none { it is DIYRestaurantTimingsFragment }
        }

        controller.destroy()

        val (again, week) = openTimings()
        assertFalse(week.findViewById<SwitchMaterial>(R.id.daySlotToggle).isChecked)
        again.destroy()
    }

    /** A day left open without a slot is not sent: the page stays, the day marked as without timings. */
    @Test
    fun anOpenDayWithoutSlotsIsNotSaved() {
        val (controller, list) = openTimings()
        list.findViewById<View>(R.id.tvDelete).performClick()
        waitOnMainFor("Monday without timings") { list.findViewById<TextView>(R.id.tvDayTitle).text.toString() == "Monday  •  No timings" }

        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitOnMainFor("the save row") { list.findViewWithText("Save timings") != null }
        list.findViewWithText("Save timings")!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(controller.get().supportFragmentManager.fragments.any { it is DIYRestaurantTimingsFragment })
        controller.destroy()
    }

    private fun openEditPage(controller: ActivityController<TabbedMainActivity>, list: RecyclerView): EditTimeFragment {
        list.findViewById<View>(R.id.tvAddTimeSlot).performClick()
        val home = controller.get()
        waitOnMainFor("the edit page") { home.supportFragmentManager.fragments.any { it is EditTimeFragment && it.view != null } }
        return home.supportFragmentManager.fragments.first { it is EditTimeFragment } as EditTimeFragment
    }

    /** The page's second slot set to run from [start] to [end] (hour, minute), then saved. */
    private fun saveSecondSlot(page: EditTimeFragment, start: Pair<Int, Int>, end: Pair<Int, Int>) {
        TimeSetListener(Calendar.getInstance(), page, 1 to 0).onTimeSet(null, start.first, start.second)
        TimeSetListener(Calendar.getInstance(), page, 1 to 1).onTimeSet(null, end.first, end.second)
        page.requireView().findViewById<View>(R.id.editTimeSaveButton).performClick()
    }

    /** A slot added to Monday on its edit page is saved: the page closes and the week, loaded again, shows it. */
    @Test
    fun aSlotAddedOnTheEditPageIsSaved() {
        val (controller, list) = openTimings()
        val page = openEditPage(controller, list)
        // Monday has 09:00-23:00; the added slot (the second) runs 23:15-23:45
        saveSecondSlot(page, 23 to 15, 23 to 45)

        val home = controller.get()
        waitOnMainFor("the edit page closed") { home.supportFragmentManager.fragments.none { it is EditTimeFragment } }
        waitOnMainFor("the week loaded again") {
            home.supportFragmentManager.fragments.firstOrNull { it is DIYRestaurantTimingsFragment }?.view
                ?.findViewById<RecyclerView>(R.id.rvTiming)?.findViewWithText("23:15") != null
        }
        controller.destroy()
    }

    /** A slot set on the edit page stays set when the page's view is made again, as on the way back to it. */
    @Test
    fun aSlotSetOnTheEditPageOutlivesItsView() {
        val (controller, list) = openTimings()
        val page = openEditPage(controller, list)
        TimeSetListener(Calendar.getInstance(), page, 1 to 1).onTimeSet(null, 23, 45)
        val fragments = controller.get().supportFragmentManager
        fragments.beginTransaction().detach(page).commitNow()
        fragments.beginTransaction().attach(page).commitNow()
        val state = page.getViewModel().stateLiveData.value!!
        assertTrue(state.hasChanges)
        assertEquals(23, state.daySlots[1].endTime?.get(Calendar.HOUR_OF_DAY))
        controller.destroy()
    }

    private fun View.findViewWithText(text: String): View? {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.firstOrNull()
    }
}
