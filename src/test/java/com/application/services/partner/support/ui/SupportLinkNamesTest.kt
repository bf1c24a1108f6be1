/*
 * Opens TabbedMainActivity from three links and checks the page each one lands on, along with its
 * first result. The shared open helper keeps the controller in home, so the @After method destroys
 * it even when an assertion fails. The help search types into the page's first child and lays out
 * its list by hand. The location search moves the clock forward before waiting for places, and the
 * delivered-orders page is checked by its adapter's first item.
 */
package com.application.services.partner.support.ui

import android.os.Looper
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppLauncher
import com.application.services.partner.statistics.view.DeliveredOrdersDetailsFragment
import com.application.services.partner.statistics.viewrenderer.StatisticsHeaderRvData
import com.application.services.partner.order.allFragments
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.support.ui.fragments.SearchHelpFragment
import com.application.services.partner.support.ui.fragments.SearchLocationBottomSheet
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.zmfeaturesupport.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Links the router names its pages for: the help search, the location search, the delivered orders' details. */
@RunWith(RobolectricTestRunner::class)
class SupportLinkNamesTest : SignedInSupportTest() {
    /**
     * Stays null until open runs, which is why closeHome uses a safe call.
     */
    private var home: ActivityController<TabbedMainActivity>? = null

    @After
    fun closeHome() {
        home?.destroy()
    }

    /**
     * Reified, so that "is T" and filterIsInstance<T> work at run time; the page can sit anywhere
     * among allFragments and is taken once its view exists.
     */
    private inline fun <reified T : Fragment> open(link: String): T {
        val activity = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, link).second).setup()
            .also { home = it }.get()
        waitOnMainFor("the page of $link") { activity.allFragments().any { it is T && it.view != null } }
        return activity.allFragments().filterIsInstance<T>().first()
    }

    /** The help search lists the help options whose titles hold the words typed. */
    @Test
    fun helpCentreSearchFindsTheOptions() {
        val page = open<SearchHelpFragment>("partner-app://help-centre-search")
        // The page's view is taken as a LinearLayout, with the query EditText at child 0 and the
        // result list at child 1; the casts throw if that layout changes.
        val root = page.requireView() as LinearLayout
        val list = root.getChildAt(1) as RecyclerView
        // The text is set again on each check. The list is then measured and laid out at 1080 by
        // 1200, because without a layout pass the RecyclerView has no child rows to count.
        waitOnMainFor("the options found") {
            (root.getChildAt(0) as EditText).setText("payments")
            list.measure(0, 0); list.layout(0, 0, 1080, 1200)
            // Exactly one option is expected to match "payments".
            list.childCount == 1
        }
        assertEquals("Payments and settlements", list.getChildAt(0).findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    /** The location search lists the places that match the words typed. */
    @Test
    fun locationSearchListsThePlaces() {
        val sheet = open<SearchLocationBottomSheet>("partner-app://search-location-bottomsheet")
        sheet.binding!!.searchEditText.setText("Indiranagar")
        // the search goes once the typing pauses
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        waitOnMainFor("the places") { sheet.binding!!.resultsContainer.childCount > 0 }
        // The first result row shows its place in the standard text1 view.
        assertEquals("100 Feet Road", sheet.binding!!.resultsContainer.getChildAt(0).findViewById<TextView>(android.R.id.text1).text.toString())
    }

    /** The delivered orders' details link opens the stats page of their preparation time. */
    @Test
    fun deliveredOrderDetailsOpensTheirPreparationTime() {
        val page = open<DeliveredOrdersDetailsFragment>("partner-app://delivered-order-details")
        waitOnMainFor("the details") { page.mAdapter.items.isNotEmpty() }
        // The cast fails if anything other than a header is first in the list.
        assertEquals("Food preparation time", (page.mAdapter.items.first() as StatisticsHeaderRvData).title)
    }
}
