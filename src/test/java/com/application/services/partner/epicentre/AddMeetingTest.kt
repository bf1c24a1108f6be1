/*
 * Drives the add-meeting deep link through AddMeetingFragment. The first test presses save on an
 * empty form, then fills the form through the view model's setters, first with a refused outlet
 * and then an accepted one. It checks the latest toast after each press. The second test grants
 * media permissions and registers Gallery under the MediaStore authority, with a byte stream for
 * its one image. It then walks from the form's Photos row through the photo picker and the crop
 * page back to the form, whose selected values should then hold one .jpg path.
 */
package com.application.services.partner.epicentre

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppLauncher
import com.application.services.partner.epicentre.meetingsTracker.ui.AddMeetingFragment
import com.application.services.partner.order.allFragments
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.photoshoot.ui.fragment.PhotoCropFragment
import com.application.services.partner.utils.photoshoot.ui.fragment.SelectPhotoFragment
import com.application.services.partner.zmfeatureepicentre.R
import com.elsavo.app.v2.viewWithText
import java.io.ByteArrayInputStream
import java.time.Duration
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast

/** The add-meeting form (link add-meeting): its save button tells what is missing, and shows the server's refusal and its answer. */
@RunWith(RobolectricTestRunner::class)
class AddMeetingTest : SignedInSupportTest() {

    @Test
    fun saveShowsWhatIsMissingThenTheServersAnswer() {
        val controller = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, "partner-app://add-meeting").second).setup()
        val home = controller.get()
        // The form counts as ready only once its state flow holds items, because the view can
        // exist before they arrive.
        waitOnMainFor("the form") { home.allFragments().any { it is AddMeetingFragment && it.view != null && it.viewModel.stateFlow.value.items.isNotEmpty() } }
        val page = home.allFragments().first { it is AddMeetingFragment } as AddMeetingFragment
        val save = page.requireView().findViewById<View>(R.id.action_button)
        // Moves the shadow clock a second forward before each press, so no two presses share a
        // time, then waits until the latest toast matches exactly.
        fun saveAndSee(message: String) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            save.performClick()
            waitOnMainFor("\"$message\"") { ShadowToast.getTextOfLatestToast() == message }
        }
        // With nothing filled, the outlet is the first missing field reported.
        saveAndSee("Pick an outlet")

        // The pickers' picks: an outlet, yesterday 10:00 to 10:30.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        // Runs inside runBlocking so every view model call has finished before fill returns and
        // save is pressed.
        fun fill(outlet: String) = runBlocking {
            page.viewModel.selectRadioItem(outlet, "outlet", "Outlet $outlet", "Outlet $outlet")
            page.viewModel.selectDate(day.timeInMillis)
            // clone leaves day untouched, so time and duration are separate Calendars on the same
            // day, 10:00 and 10:30: 30 minutes, matching the text passed to saveDuration.
            page.viewModel.selectedTime = (day.clone() as Calendar).apply { set(Calendar.HOUR_OF_DAY, 10); set(Calendar.MINUTE, 0) }
            page.viewModel.selectedDuration = (day.clone() as Calendar).apply { set(Calendar.HOUR_OF_DAY, 10); set(Calendar.MINUTE, 30) }
            page.viewModel.saveDuration("30 minutes")
        }
        // The same form is filled twice, and only the outlet changes between the refused save and
        // the accepted one.
        fill("999")
        saveAndSee("No access to outlet 999")
        fill("202")
        saveAndSee("Meeting at outlet 202 logged")
        controller.destroy()
    }

    /** The form's photo row (a form selector) opens the photo picker; a gallery photo picked there (cropped on the way) is the form's photo. */
    @Test
    fun thePhotoRowPicksAGalleryPhoto() {
        // Permissions are granted before the activity is built, so the picker can read the gallery
        // when it opens.
        shadowOf(AppLauncher.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        // From here on, MediaStore queries are answered by Gallery.
        Robolectric.buildContentProvider(Gallery::class.java).create(MediaStore.AUTHORITY)
        // The URI ends in 42, the _id of Gallery's only row, so opening that image yields a
        // 16-byte stream.
        shadowOf(AppLauncher.app.contentResolver).registerInputStreamSupplier(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/42")) { ByteArrayInputStream(ByteArray(16)) }
        val controller = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, "partner-app://add-meeting").second).setup()
        val home = controller.get()
        waitOnMainFor("the photo row") { home.allFragments().any { it is AddMeetingFragment && it.view?.viewWithText("Photos") != null } }
        val page = home.allFragments().first { it is AddMeetingFragment } as AddMeetingFragment
        (page.requireView().viewWithText("Photos")!!.parent as View).performClick()
        // The wait expects exactly two children in the media list, and the click below takes the
        // one at index 1.
        waitOnMainFor("the gallery") { (home.allFragments().firstOrNull { it is SelectPhotoFragment }?.view?.findViewById<RecyclerView>(R.id.rvMedia)?.childCount ?: 0) == 2 }
        home.allFragments().first { it is SelectPhotoFragment }.requireView().findViewById<RecyclerView>(R.id.rvMedia).getChildAt(1).performClick()
        waitOnMainFor("the crop page") { home.allFragments().any { it is PhotoCropFragment && it.view != null } }
        // Confirming the crop should hand the photo back to the form.
        home.allFragments().first { it is PhotoCropFragment }.requireView().findViewById<View>(R.id.cropDone).performClick()
        // singleOrNull requires exactly one path under "photos", and it must end in .jpg.
        waitOnMainFor("the photo in the form") { page.viewModel.selectedValues["photos"]?.singleOrNull()?.endsWith(".jpg") == true }
        controller.destroy()
    }

    /** The phone's gallery: one photo. */
    class Gallery : ContentProvider() {
        /**
         * Returning true reports that the provider started.
         */
        override fun onCreate() = true
        /**
         * Every query returns the same single row, id 42 with a path and a modified time, whatever
         * the URI or arguments.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf("_id", "_data", "date_modified")).apply { addRow(arrayOf<Any>(42L, "/p.jpg", 1L)) }
        override fun getType(uri: Uri): String = "image/jpeg"
        /**
         * Writes change nothing: insert returns null, and delete and update report 0 rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }
}
