/*
 * Covers both report links. The report-review link lists the reasons and opens the options sheet
 * for the one tapped. The report-review-options link opens that sheet directly for review 101-r1
 * and reason 3. The submit test first taps with no description and checks that no result is set.
 * It then enters a description, lets the debounce interval pass, taps again, and waits for a
 * successful result on the sheet's view model.
 */
package com.application.services.partner.order.ui.fragments.reviews.reportreview

import android.os.Looper
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.AppLauncher
import com.application.services.partner.data.Resource
import com.application.services.partner.order.allFragments
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.zmfeatureorder.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The report link opens a reason's sheet; the report goes once the description the reason asks for is given. */
@RunWith(RobolectricTestRunner::class)
class ReportReviewTest : SignedInSupportTest() {
    /**
     * Kept so closeHome can destroy the activity after each test, even when an assertion fails
     * first.
     */
    private var home: ActivityController<TabbedMainActivity>? = null

    @After
    fun closeHome() {
        home?.destroy()
    }

    @Test
    fun reportingAReviewNeedsTheReasonsDescription() {
        val link = "partner-app://report-review-options?review_id=101-r1&report_reason_id=3"
        val activity = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, link).second).setup()
            .also { home = it }.get()
        waitOnMainFor("the report sheet") { activity.allFragments().any { it is ReportReviewOptionsFragment && it.view != null } }
        val sheet = activity.allFragments().first { it is ReportReviewOptionsFragment } as ReportReviewOptionsFragment
        val view = sheet.requireView()
        // The card's title is filled in only after the reason loads, so the test waits for it
        // before tapping.
        waitOnMainFor("the reason's card") { view.findViewById<TextView>(R.id.tvCardTitle).text.toString() == "Fake review" }
        // ViewModelProvider(sheet) returns the sheet's own view model, which holds the submit
        // result.
        val viewModel = ViewModelProvider(sheet)[ReportReviewOptionsViewModel::class.java]

        view.findViewById<TextView>(R.id.submitButton).performClick()
        // With no description the tap sets no result, so submitResult stays null.
        assertNull(viewModel.submitResult.value)

        view.findViewById<EditText>(R.id.etDescription).setText("The customer never ordered from us")
        // The button drops a second tap within its debounce interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.findViewById<TextView>(R.id.submitButton).performClick()
        waitOnMainFor("the report's answer") { viewModel.submitResult.value?.status == Resource.ResourceStatus.SUCCESS }
        // The title is read from the data of the successful resource.
        assertEquals("Review reported", viewModel.submitResult.value?.data?.title)
    }

    /** The report link lists the reasons a review may be reported for; the one tapped opens its sheet. */
    @Test
    fun reportLinkListsTheReasons() {
        val activity = Robolectric.buildActivity(TabbedMainActivity::class.java,
            AppLauncher.open(server, "partner-app://report-review?review_id=101-r1").second).setup().also { home = it }.get()
        waitOnMainFor("the reasons page") { activity.allFragments().any { it is ReportReviewFragment && it.view != null } }
        // The reasons page's root is a LinearLayout, and its second child is the reasons list.
        val page = activity.allFragments().first { it is ReportReviewFragment }.requireView() as LinearLayout
        val reasons = page.getChildAt(1) as ListView
        // The adapter may be null at first, and a null adapter counts as zero, so the wait polls
        // until all three reasons are in.
        waitOnMainFor("the reasons") { (reasons.adapter?.count ?: 0) == 3 }
        assertEquals("Fake review", reasons.adapter.getItem(2))
        // performItemClick with a null view still calls the list's item click listener for
        // position 2, the reason checked just above.
        reasons.performItemClick(null, 2, 0)
        waitOnMainFor("the reason's sheet") { activity.allFragments().any { it is ReportReviewOptionsFragment && it.view != null } }
        val sheet = activity.allFragments().first { it is ReportReviewOptionsFragment }.requireView()
        waitOnMainFor("the reason's card") { sheet.findViewById<TextView>(R.id.tvCardTitle).text.toString() == "Fake review" }
    }
}
