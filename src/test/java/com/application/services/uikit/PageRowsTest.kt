/*
 * Opens the review detail page the way a deep link does and checks how a sent reply is displayed.
 * A ScreenHost activity is built and DeeplinkRouter routes the review-detail link to it. After the
 * main looper runs the posted work, the test finds the single ReviewDetailFragment and waits until
 * its list has two rows. It then types a message and taps send. Finally it finds the row whose
 * item is a TwoTextHorizontalData and reads the reply text from its left text and the date from
 * its right text.
 */
package com.application.services.uikit

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.order.ui.fragments.reviews.ReviewDetailFragment
import com.application.services.partner.order.rowFor
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.fragments.ScreenHost
import com.application.services.partner.utils.DeeplinkRouter
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The kit's generic rows as the app's pages show them (outlet 101 of the stand-in backend). */
@RunWith(RobolectricTestRunner::class)
class PageRowsTest : SignedInSupportTest() {
    /** A reply sent from a review's page (link review-detail) shows as a two-text row: the reply, then its date. */
    @Test
    fun sentReplyShowsAsATwoTextRowWithItsDate() {
        // setup() takes the activity through create, start and resume, so it can take fragment
        // transactions before the link is routed.
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        // The review_id query parameter selects which review the page loads; the second argument
        // is passed as null.
        DeeplinkRouter(host).routeDeepLink(Uri.parse("partner-app://review-detail?review_id=101-r2"), null)
        // Idling the main looper runs the work the routing posted, so the fragment is attached
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test if the router added no ReviewDetailFragment or more than one;
        // requireView() fails if its view is not created yet.
        val page = host.supportFragmentManager.fragments.filterIsInstance<ReviewDetailFragment>().single().requireView()
        // Polls until the list adapter reports two items, so typing and sending only happen once
        // the review has loaded into the list.
        waitOnMainFor("the review") { (page.findViewById<RecyclerView>(R.id.rvReviews).adapter as ListAdapter).itemCount == 2 }

        // The message goes into the page's input field, and the send tap below posts it from
        // there.
        page.findViewById<EditText>(R.id.etMsg).setText("Sorry, we will do better")
        page.findViewById<View>(R.id.ivSend).performClick()

        // The reply is found by its item type rather than by position, so the row's place in the
        // list does not matter.
        val reply = page.findViewById<RecyclerView>(R.id.rvReviews).rowFor { it is TwoTextHorizontalData }
        assertEquals("Sorry, we will do better", reply.findViewById<TextView>(R.id.twoTextHorizontalLeftText).text.toString())
        // The day the stand-in backend keeps as today.
        assertEquals("2026-12-15", reply.findViewById<TextView>(R.id.twoTextHorizontalRightText).text.toString())
    }
}
