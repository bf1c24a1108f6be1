/*
 * Queues downloads through ZFileDownloader and reads them back from the shadow DownloadManager by
 * the id it returns. The URI, the title and the destination file name are checked, once with a
 * given name and once without.
 */
package com.application.services.partner.utils

import android.app.DownloadManager
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.application.services.partner.utils.downloader.ZFileDownloader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Files the app downloads go to the system's download manager, saved under the name given or the link's own. */
@RunWith(RobolectricTestRunner::class)
class DownloaderTest {

    @Test
    fun downloadIsQueuedUnderItsName() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val manager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        // The link is padded with spaces, and the queued request's URI must come out trimmed.
        val named = ZFileDownloader.enqueueDownload(activity, " https://files.example/reports/march.pdf ", "Statement March")!!
        val request = shadowOf(manager).getRequest(named)
        assertEquals("https://files.example/reports/march.pdf", shadowOf(request).uri.toString())
        assertEquals("Statement March", shadowOf(request).title.toString())
        // Only a prefix is checked: the saved file name is the given name, a dot, and an extension
        // this test does not pin down.
        assertTrue(shadowOf(request).destination.lastPathSegment!!.startsWith("Statement March."))

        // Without a name the file keeps the link's last segment.
        val unnamed = ZFileDownloader.enqueueDownload(activity, "https://files.example/reports/april.pdf", null)!!
        // april.pdf comes from the URL's last path segment, extension included.
        assertEquals("april.pdf", shadowOf(shadowOf(manager).getRequest(unnamed)).destination.lastPathSegment)
    }
}
