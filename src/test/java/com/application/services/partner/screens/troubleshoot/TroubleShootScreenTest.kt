/*
 * Hosts TroubleShootFragment in Host, a minimal BaseActivity that records deep links instead of
 * routing them. With order notifications switched off in preferences, the test checks the
 * checklist's row titles and that clicking the order-notification row routes the notifications
 * link. shownRows polls until the list's adapter holds items, because the list arrives
 * asynchronously.
 */
package com.application.services.partner.screens.troubleshoot

import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.viewrenderers.ActionItem
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The troubleshooting checklist: the device's state in three sections, and a tapped row leads on. */
@RunWith(RobolectricTestRunner::class)
class TroubleShootScreenTest {

    /**
     * Gives the activity a content view with the id R.id.container and keeps every routed link in
     * links, in call order.
     */
    class Host : BaseActivity() {
        val links = mutableListOf<Uri?>()
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = R.id.container })
        }
        /**
         * Records the uri and ignores the bundle, so no navigation happens during the test.
         */
        override fun routeDeepLink(uri: Uri?, bundle: Bundle?) {
            links += uri
        }
    }

    @Test
    fun checklistShowsTheSettingsStateAndRowsLeadOn() {
        // The preference is set before the fragment is created, so the checklist is built with
        // notifications reported off.
        AppPreferences.storeBoolean("order_notifications_enabled", false)
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val screen = TroubleShootFragment.newInstance()
        host.openFragment(screen)
        val items = shownRows(screen)
        val titles = items.filterIsInstance<ActionItem>().map { it.title?.displayText }
        assertTrue(titles.contains("Order notifications are off"))
        assertTrue(titles.contains("Restart the app"))
        assertEquals("Verify the order reminder phone numbers", titles.last())

        // indexOfFirst gives -1 when no row matches, and items[-1] then throws, failing the test.
        val orderRow = items.indexOfFirst { it is ActionItem && it.id == "order_notification" }
        // onItemClick is called directly with the row and its position rather than through a tap.
        screen.onItemClick(items[orderRow], orderRow)
        // Exactly one link must have been routed, and it must be the notifications link.
        assertEquals(listOf(Uri.parse("partner-app://notifications")), host.links)
    }

    /** The rows once the list's diff, worked out off the main thread, has reached the screen. */
    private fun shownRows(screen: TroubleShootFragment): List<ListItem> {
        // Polls for up to 10 seconds, draining the main looper each round. A missing view, list or
        // adapter counts as empty through orEmpty, and the first non-empty item list is returned.
        // On timeout it throws an AssertionError.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val rows = screen.view?.findViewById<RecyclerView>(R.id.rvTroubleShoot)
            val items = (rows?.adapter as ListAdapter?)?.items.orEmpty()
            if (items.isNotEmpty()) return items
            Thread.sleep(20)
        }
        throw AssertionError("the checklist did not show in time")
    }
}
