/*
 * Opens the track-approval deep link in TabbedMainActivity and works
 * GrowthApprovalTrackingFragment through its real views: the approvals RecyclerView, the filter
 * RecyclerView and the NoContentView. The first test waits for the loaded rows and filters, then
 * clicks a filter and waits for the list to shrink. It then clicks the row that remains and waits
 * for a details bottom sheet in the fragment's child manager. The second test adds an action query
 * parameter and checks the NoContentView's state code instead of rows. Both tests look the page up
 * in the activity's own fragment manager, not in nested ones.
 */
package com.application.services.partner.base.approval.tracking

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.base.approval.detail.GrowthApprovalDetailBottomSheet
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The growth approvals' tracking page, opened from the home by its link (through the promos module). */
@RunWith(RobolectricTestRunner::class)
class ApprovalTrackingTest : SignedInSupportTest() {

    /** The page lists the outlet's requests from the backend; a filter button reloads it with that status only. */
    @Test
    fun trackApprovalLinkListsTheRequestsAndAFilterNarrowsThem() {
        val link = "partner-app://offers/track-approval"
        val controller = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, link).second).setup()
        val home = controller.get()
        // Only the activity's top-level fragments are searched, so the page must be added to that
        // manager directly.
        waitOnMainFor("the tracking page") { home.supportFragmentManager.fragments.any { it is GrowthApprovalTrackingFragment && it.view != null } }
        // The view is read once after the wait; the RecyclerViews taken from it are then polled
        // directly.
        val page = home.supportFragmentManager.fragments.first { it is GrowthApprovalTrackingFragment }.requireView()
        assertEquals("Approval status", page.findViewById<Toolbar>(R.id.toolbar).title)
        val rows = page.findViewById<RecyclerView>(R.id.rvApprovals)
        val filters = page.findViewById<RecyclerView>(R.id.rvFilters)
        // The holder at filter position 2 is null until the filter list has laid that row out, so
        // the click below has to wait for it.
        waitOnMainFor("the requests and filters") { rows.adapter?.itemCount == 3 && filters.findViewHolderForAdapterPosition(2) != null }

        // Clicking the filter at position 2 reloads the list; the three rows should narrow to one
        // Approved row.
        filters.findViewHolderForAdapterPosition(2)!!.itemView.performClick()

        waitOnMainFor("the approved request alone") { rows.adapter?.itemCount == 1 }
        // The adapter is cast to ListAdapter to read its currentList, and single throws unless
        // exactly one row remains.
        val shown = (rows.adapter as ListAdapter).currentList.single() as ApprovalTrackingItem
        assertEquals("Ad campaign, 7 days", shown.titleData?.text)
        assertEquals("Approved", shown.tagData?.text)

        // A row opens its approval's details, loaded again by its id.
        waitOnMainFor("the row laid out") { rows.findViewHolderForAdapterPosition(0) != null }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The details sheet is hosted in the tracking fragment's child manager, so it is searched
        // there.
        val fragment = home.supportFragmentManager.fragments.first { it is GrowthApprovalTrackingFragment }
        waitOnMainFor("the details sheet") {
            // singleOrNull gives null when no sheet or more than one is showing, which keeps the
            // wait going; the sheet's own list also uses the rvApprovals id.
            fragment.childFragmentManager.fragments.filterIsInstance<GrowthApprovalDetailBottomSheet>().singleOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.rvApprovals)?.adapter?.itemCount == 1
        }
        controller.destroy()
    }

    /** An action the backend doesn't know fails the load: the page shows the error state, not an empty list. */
    @Test
    fun aRefusedLoadShowsTheErrorState() {
        val link = "partner-app://offers/track-approval?action=archived"
        val controller = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, link).second).setup()
        val home = controller.get()
        waitOnMainFor("the tracking page") { home.supportFragmentManager.fragments.any { it is GrowthApprovalTrackingFragment && it.view != null } }
        val page = home.supportFragmentManager.fragments.first { it is GrowthApprovalTrackingFragment }.requireView()
        val ncv = page.findViewById<NoContentView>(R.id.ncv)
        // Both conditions are required, because the view can be visible before its data is set.
        waitOnMainFor("the error state") { ncv.visibility == View.VISIBLE && ncv.currentData != null }
        assertEquals(2, ncv.currentData?.stateCode)
        controller.destroy()
    }
}
