/*
 * Seeds a meeting for outlet 202 through AddMeetingsRepo, then opens the growth-centre-details
 * link with the with_meetings filter. It checks that the details fragment's view model lists only
 * that outlet. The seeding call runs inside runBlocking after the server is pointed at the app.
 * getOrThrow turns a failed result into a thrown error, so a failed seed stops the test before the
 * page opens.
 */
package com.application.services.partner.epicentre

import com.application.services.partner.AppLauncher
import com.application.services.partner.epicentre.meetingsTracker.data.AddMeetingsAPI
import com.application.services.partner.epicentre.meetingsTracker.repo.AddMeetingsRepo
import com.application.services.partner.epicentre.ui.fragments.GrowthCentreGovCmDetailsFragment
import com.application.services.partner.order.allFragments
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The growth centre's details (link growth-centre-details) with a filter: only the outlets that pass it are listed. */
@RunWith(RobolectricTestRunner::class)
class GrowthCentreDetailsTest : SignedInSupportTest() {

    @Test
    fun theLinksFilterNarrowsTheOutlets() {
        val meetings = AddMeetingsRepo(RetrofitHelper.createService(AddMeetingsAPI::class.java, "Zomato-Android-Merchant"))
        server.pointAppAt(AppLauncher.app)
        // The date and duration are sent exactly as given in the map.
        runBlocking { meetings.addMeeting(mapOf("res_id" to "202", "date" to "2026-12-18", "duration" to 30)) }.getOrThrow()
        val controller = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, "partner-app://growth-centre-details?filters=with_meetings").second).setup()
        val home = controller.get()
        var ids: List<String?> = emptyList()
        waitOnMainFor("the outlets tab") {
            val tab = home.allFragments().firstOrNull { it is GrowthCentreGovCmDetailsFragment } as? GrowthCentreGovCmDetailsFragment
            // A null snippets value maps to an empty list, which keeps the wait going.
            ids = tab?.viewModel?.snippetsFlow?.value.orEmpty().map { it.getStableId() }
            ids.isNotEmpty()
        }
        // Only 202 passes the filter, the outlet given a meeting above.
        assertEquals(listOf("202"), ids)
        controller.destroy()
    }
}
