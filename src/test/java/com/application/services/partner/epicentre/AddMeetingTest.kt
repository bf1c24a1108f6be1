package com.application.services.partner.epicentre

import android.view.View
import com.application.services.partner.AppLauncher
import com.application.services.partner.epicentre.meetingsTracker.ui.AddMeetingFragment
import com.application.services.partner.order.allFragments
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.photoshoot.ui.fragment.SelectPhotoFragment
import com.application.services.partner.zmfeatureepicentre.R
import com.elsavo.app.v2.viewWithText
import java.time.Duration
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast

/** The add-meeting form (link add-meeting): its save button tells what is missing, and shows the server's refusal and its answer. */
@RunWith(RobolectricTestRunner::class)
class AddMeetingTest : SignedInSupportTest() {

    @Test
    fun saveShowsWhatIsMissingThenTheServersAnswer() {
        val controller = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, "partner-app://add-meeting").second).setup()
        val home = controller.get()
        waitOnMainFor("the form") { home.allFragments().any { it is AddMeetingFragment && it.view != null && it.viewModel.stateFlow.value.items.isNotEmpty() } }
        val page = home.allFragments().first { it is AddMeetingFragment } as AddMeetingFragment
        val save = page.requireView().findViewById<View>(R.id.action_button)
        fun saveAndSee(message: String) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            save.performClick()
            waitOnMainFor("\"$message\"") { ShadowToast.getTextOfLatestToast() == message }
        }
        saveAndSee("Pick an outlet")

        // The pickers' picks: an outlet, yesterday 10:00 to 10:30.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        fun fill(outlet: String) = runBlocking {
            page.viewModel.selectRadioItem(outlet, "outlet", "Outlet $outlet", "Outlet $outlet")
            page.viewModel.selectDate(day.timeInMillis)
            page.viewModel.selectedTime = (day.clone() as Calendar).apply { set(Calendar.HOUR_OF_DAY, 10); set(Calendar.MINUTE, 0) }
            page.viewModel.selectedDuration = (day.clone() as Calendar).apply { set(Calendar.HOUR_OF_DAY, 10); set(Calendar.MINUTE, 30) }
            page.viewModel.saveDuration("30 minutes")
        }
        fill("999")
        saveAndSee("No access to outlet 999")
        fill("202")
        saveAndSee("Meeting at outlet 202 logged")
        controller.destroy()
    }

    /** The form's photo row (a form selector) opens the photo picker. */
    @Test
    fun thePhotoRowOpensThePhotoPicker() {
        val controller = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, "partner-app://add-meeting").second).setup()
        val home = controller.get()
        waitOnMainFor("the photo row") { home.allFragments().any { it is AddMeetingFragment && it.view?.viewWithText("Photos") != null } }
        val page = home.allFragments().first { it is AddMeetingFragment }
        (page.requireView().viewWithText("Photos")!!.parent as View).performClick()
        waitOnMainFor("the photo picker") { home.allFragments().any { it is SelectPhotoFragment } }
        controller.destroy()
    }
}
