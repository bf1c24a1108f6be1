/*
 * Robolectric tests of the meetings page, using the stub server and signed-in state set up by
 * SignedInSupportTest. Each test opens the home screen at the epicentre_meeting link and waits for
 * the meetings fragment and its first load to finish. It then fills an add-meeting form view model
 * for outlet 202 on yesterday's date and calls validate() inside runBlocking. Finally it refreshes
 * the page and checks the single listed meeting. A refresh finding one item shows that validate()
 * logged the meeting on the server. The subtitle checks show which form values reached it.
 */
package com.application.services.partner.epicentre

import com.application.services.partner.AppLauncher
import com.application.services.partner.epicentre.meetingsTracker.model.AddMeetingViewModel
import com.application.services.partner.epicentre.meetingsTracker.ui.MeetingsFragment
import com.application.services.partner.order.allFragments
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.viewrenderers.V3ImageTextSnippetType12RVData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** The meetings page (link epicentre_meeting): a meeting logged on the add-meeting form shows in its list on refresh. */
@RunWith(RobolectricTestRunner::class)
class MeetingsPageTest : SignedInSupportTest() {

    @Test
    fun loggedMeetingIsListed() {
        // AppLauncher.open returns a pair, and its second element is the intent that opens the
        // home screen at the given link.
        val controller = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, "partner-app://epicentre_meeting").second).setup()
        val home = controller.get()
        waitOnMainFor("the meetings page") { home.allFragments().any { it is MeetingsFragment && it.view != null } }
        val page = home.allFragments().first { it is MeetingsFragment } as MeetingsFragment
        // The first load counts as done when loading has stopped and the no-content data is set,
        // since the outlet has no meetings yet.
        waitOnMainFor("the empty list") { !page.viewModel.stateFlow.value.isLoading && page.viewModel.stateFlow.value.ncv != null }

        // The form: outlet 202, yesterday 10:00 to 10:30.
        val form = EpicentreViewModelFactory(AppLauncher.app).create(AddMeetingViewModel::class.java)
        // Using yesterday keeps the meeting in the past, whatever time of day the test runs.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        // runBlocking makes every form step, including the submit inside validate(), finish before
        // the page is refreshed.
        runBlocking {
            form.selectRadioItem("202", "outlet", "Outlet 202", "Outlet 202")
            form.selectDate(day.timeInMillis)
            form.selectedTime = (day.clone() as Calendar).apply { set(Calendar.HOUR_OF_DAY, 10); set(Calendar.MINUTE, 0) }
            // selectedDuration holds the end time and not a length: 10:00 to 10:30 is 30 minutes.
            form.selectedDuration = (day.clone() as Calendar).apply { set(Calendar.HOUR_OF_DAY, 10); set(Calendar.MINUTE, 30) }
            // The end is after the start, so the time check passes before the duration label is
            // saved.
            assertTrue(form.isTimeValid())
            form.saveDuration("30 minutes")
            assertTrue(form.validate())
        }

        page.forMeetingsFragment().onRefresh()
        waitOnMainFor("the logged meeting") { page.viewModel.stateFlow.value.items.size == 1 }
        // "meeting_1" is the id of the first meeting logged on this server instance.
        assertEquals("meeting_1", page.viewModel.stateFlow.value.items.single().getStableId())
        controller.destroy()
    }

    /** The start time picked on the form reaches the server with the meeting (in its notes). */
    @Test
    fun loggedMeetingKeepsItsStartTime() {
        val controller = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, "partner-app://epicentre_meeting").second).setup()
        waitOnMainFor("the meetings page") { controller.get().allFragments().any { it is MeetingsFragment && it.view != null } }
        val page = controller.get().allFragments().first { it is MeetingsFragment } as MeetingsFragment
        val form = EpicentreViewModelFactory(AppLauncher.app).create(AddMeetingViewModel::class.java)
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        runBlocking {
            form.selectRadioItem("202", "outlet", "Outlet 202", "Outlet 202")
            form.selectDate(day.timeInMillis)
            form.selectedTime = (day.clone() as Calendar).apply { set(Calendar.HOUR_OF_DAY, 10); set(Calendar.MINUTE, 0) }
            // setTime stores the start as text, and the listed subtitle repeats it after the
            // length: "30 min. 10:00 AM".
            form.setTime("10:00 AM")
            form.selectedDuration = (day.clone() as Calendar).apply { set(Calendar.HOUR_OF_DAY, 10); set(Calendar.MINUTE, 30) }
            form.saveDuration("30 minutes")
            assertTrue(form.validate())
        }
        page.forMeetingsFragment().onRefresh()
        waitOnMainFor("the logged meeting") { page.viewModel.stateFlow.value.items.size == 1 }
        assertEquals("30 min. 10:00 AM", (page.viewModel.stateFlow.value.items.single() as V3ImageTextSnippetType12RVData).subtitle1?.text?.toString())
        controller.destroy()
    }

    /** A meeting whose start moved after its end was picked is logged with its current length, and with its photo. */
    @Test
    fun loggedMeetingCarriesItsPhotoAndCurrentLength() {
        val controller = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, "partner-app://epicentre_meeting").second).setup()
        waitOnMainFor("the meetings page") { controller.get().allFragments().any { it is MeetingsFragment && it.view != null } }
        val page = controller.get().allFragments().first { it is MeetingsFragment } as MeetingsFragment
        val form = EpicentreViewModelFactory(AppLauncher.app).create(AddMeetingViewModel::class.java)
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        // The photo is a 16-byte file of zeros in the app's cache dir. Only its existence and its
        // count matter here.
        val photo = java.io.File(AppLauncher.app.cacheDir, "meeting.jpg").apply { writeBytes(ByteArray(16)) }
        runBlocking {
            form.selectRadioItem("202", "outlet", "Outlet 202", "Outlet 202")
            form.selectDate(day.timeInMillis)
            form.selectedTime = (day.clone() as Calendar).apply { set(Calendar.HOUR_OF_DAY, 10); set(Calendar.MINUTE, 0) }
            form.selectedDuration = (day.clone() as Calendar).apply { set(Calendar.HOUR_OF_DAY, 10); set(Calendar.MINUTE, 30) }
            form.saveDuration("30 minutes")
            // Moving the start to 10:10 after the end of 10:30 was picked gives a length of 20
            // minutes. The subtitle shows that length instead of the saved "30 minutes" label.
            form.selectedTime = (day.clone() as Calendar).apply { set(Calendar.HOUR_OF_DAY, 10); set(Calendar.MINUTE, 10) }
            form.addPhotoFromPath(photo.path)
            assertTrue(form.validate())
        }
        page.forMeetingsFragment().onRefresh()
        waitOnMainFor("the logged meeting") { page.viewModel.stateFlow.value.items.size == 1 }
        // The subtitle joins the current length and the photo count: "20 min. 1 photo(s)".
        assertEquals("20 min. 1 photo(s)", (page.viewModel.stateFlow.value.items.single() as V3ImageTextSnippetType12RVData).subtitle1?.text?.toString())
        controller.destroy()
    }
}
