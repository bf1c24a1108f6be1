/*
 * Opens the home activity on the feedback link with filter=negative, and waits until the feedback
 * tab has a binding. It then reads the review cards from the reviews page, which is nested among
 * the tab's child fragments. The link's filter reaches that page: nine cards come back, and each
 * is rated two or below.
 */
package com.application.services.partner.order.ui.fragments.reviews

import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppLauncher
import com.application.services.partner.order.ui.viewholders.ReviewCardItem
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** The feedback link opens the order module's feedback tab through the home: its first page, the reviews, gets the link. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTabTest : SignedInSupportTest() {
    /**
     * Kept so closeHome can destroy the activity after the test, even when an assertion fails
     * first.
     */
    private var home: ActivityController<TabbedMainActivity>? = null

    @After
    fun closeHome() {
        home?.destroy()
    }

    @Test
    fun feedbackLinkShowsTheReviewsTheLinkAsksFor() {
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, "partner-app://feedback?filter=negative").second)
            .setup().also { this.home = it }.get()
        waitOnMainFor("the feedback tab") { home.supportFragmentManager.fragments.any { it is FeedbackFragment && it.binding != null } }
        val tab = home.supportFragmentManager.fragments.first { it is FeedbackFragment } as FeedbackFragment
        // Returns an empty list until the reviews page exists, has a view and its list is found,
        // so the wait polls instead of throwing.
        fun cards() = tab.childFragmentManager.fragments.filterIsInstance<ReviewsFragment>().firstOrNull()?.view
            ?.findViewById<RecyclerView>(R.id.rvReviews)?.let { (it.adapter as ListAdapter).currentList.filterIsInstance<ReviewCardItem>() }.orEmpty()
        waitOnMainFor("the reviews page") { cards().isNotEmpty() }
        assertEquals(9, cards().size)
        // A missing rating counts as 0, so a card without a rating passes.
        assertTrue(cards().all { (it.rating ?: 0) <= 2 })
    }
}
