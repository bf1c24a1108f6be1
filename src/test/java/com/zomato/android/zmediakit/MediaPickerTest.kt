/*
 * Tests the media kit's gallery picker as it is reached from a chat ticket page. The first test
 * puts a fake media-store provider with three image rows in place, registers a byte stream for
 * each photo's content URI and grants the image-read permission. It then opens the ticket, builds
 * the picker from the intent the ticket started for a result, picks two photos, and hands the
 * picker's result back to the ticket. The ticket must then report two files. The second test
 * recreates the picker and checks that its kept view model's host is the new activity.
 */
package com.zomato.android.zmediakit

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.services.partner.AppLauncher
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.utils.AppPreferences
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaHostImpl
import com.zomato.android.zmediakit.photos.photos.view.viewModel
import com.zomato.chatsdk.activities.NewTicketActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A ticket's photos field picks its photos in the media kit's gallery picker. */
@RunWith(RobolectricTestRunner::class)
class MediaPickerTest : SignedInSupportTest() {

    /** The device's gallery: three photos in the media store (their contents registered with the resolver). */
    class Gallery : ContentProvider() {
        /**
         * Returning true tells the framework that the provider loaded.
         */
        override fun onCreate() = true
        /**
         * Builds a cursor over exactly the columns the caller asked for. Only the external images
         * URI gets rows, and any other URI gets an empty cursor.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
            MatrixCursor(projection).apply {
                // MatrixCursor.addRow needs exactly one value per column, so this suits a
                // three-column projection only. The values are filled by position: id 1 gives the
                // row (1, "Camera", 1001).
                if (uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI) (1L..3L).forEach { addRow(listOf(it, "Camera", 1000L + it)) }
            }
        /**
         * Every URI reports the same image/jpeg type.
         */
        override fun getType(uri: Uri): String = "image/jpeg"
        /**
         * The provider takes no writes. An insert returns null, and delete and update report zero
         * rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /**
     * Searches depth-first for the first shown TextView whose text matches exactly, and returns
     * null when there is none.
     */
    private fun textView(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text && it.isShown }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    /** Lays a window out at the screen's size (later layouts wait for a frame the paused clock doesn't give). */
    private fun laidOut(root: View) {
        // Unlike the sheet helper in the commons tests, both dimensions are EXACTLY, so the window
        // fills the whole screen.
        val metrics = root.resources.displayMetrics
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
    }

    @Test
    fun ticketPhotosFieldTakesTheTwoPhotosPickedInTheGallery() {
        // Registering under MediaStore.AUTHORITY sends media-store queries from the app's resolver
        // to Gallery.
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        (1L..3L).forEach { id ->
            shadowOf(AppLauncher.app.contentResolver).registerInputStreamSupplier(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)) { "photo $id".byteInputStream() }
        }
        // The permission is granted before the ticket opens, so the picker can read the gallery
        // without a permission prompt.
        shadowOf(AppLauncher.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The chat's calls carry the app's session cookie, which signing in keeps.
        AppPreferences.storeString("cookie_value", AppPreferences.getPreferenceString("access_token"))
        // The payload extra passes a map with the ticket's subject.
        val page = Intent(AppLauncher.app, NewTicketActivity::class.java)
            .putExtra("EXTRA_PAYLOAD_API_VARS", hashMapOf("subject" to "Payout query"))
        val ticket = Robolectric.buildActivity(NewTicketActivity::class.java, page).setup().get()
        // The window is laid out again on each poll, because later layouts are not run on their
        // own here.
        waitOnMainFor("the photos field") { laidOut(ticket.window.decorView); textView(ticket.window.decorView, "Add files") != null }
        textView(ticket.window.decorView, "Add files")!!.performClick()

        // The ticket expects a result, so the start is read with nextStartedActivityForResult. Its
        // intent is used both to build the picker and, later, to route the result back.
        val opened = shadowOf(ticket).nextStartedActivityForResult
        assertEquals(SelectMediaActivity::class.java.name, opened.intent.component?.className)
        val picker = Robolectric.buildActivity(SelectMediaActivity::class.java, opened.intent).setup().get()
        val grid = picker.binding.rvMedia
        // The grid has three children once each of Gallery's three rows is bound.
        waitOnMainFor("the gallery's photos") { laidOut(picker.window.decorView); grid.childCount == 3 }
        // Tapping the first and third photos leaves the middle one unpicked, so two are selected.
        grid.getChildAt(0).performClick()
        grid.getChildAt(2).performClick()
        picker.binding.btnDone.performClick()
        // Done has to finish the picker and set RESULT_OK.
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)

        // receiveResult matches the original request intent, so the result reaches the ticket's
        // result handling.
        shadowOf(ticket).receiveResult(opened.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // The field's label has to count the two picked photos.
        waitOnMainFor("the two photos on the field") { laidOut(ticket.window.decorView); textView(ticket.window.decorView, "2 file(s) added") != null }
    }

    /** The picker made again (a rotation): its kept view model's host is the new screen, not the gone one. */
    @Test
    fun pickerMadeAgainIsTheHostOfItsKeptViewModel() {
        // The picker is built with no intent.
        val picker = Robolectric.buildActivity(SelectMediaActivity::class.java).setup()
        // recreate() replaces the activity with a new instance, and get() then returns that new
        // one.
        picker.recreate()
        // assertSame checks identity, so a host still pointing at the destroyed activity fails
        // this test.
        assertSame(picker.get(), (picker.get().viewModel.host as SelectMediaHostImpl).activity)
    }
}
