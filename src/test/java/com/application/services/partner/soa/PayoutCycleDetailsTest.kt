/*
 * Tests the payout cycle page and the statements flow against the stub server. openPage builds the
 * page through SOAFeatureImpl.createFragment, passing the deep link's query as a bundle, and hosts
 * it in ScreenHost. The other tests build the home activity from a deep link instead. Dates are
 * computed from today, so expected titles, links and file names are built from the same LocalDate
 * values. The home controller, when used, is destroyed in stop before the server stops.
 */
package com.application.services.partner.soa

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.widget.TextView
import com.application.services.partner.soa.soa.RequestStatementBottomSheet
import com.application.services.partner.soa.soa.StatementsFragment
import java.net.URL
import android.net.Uri
import android.os.Looper
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.order.allFragments
import com.application.services.partner.order.rowFor
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.soa.soa.PayoutCycleDetailsFragment
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.fragments.ScreenHost
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.StringUtils
import com.application.services.uikit.customviews.SpaceView
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** The payout cycle page (deep link payout-cycle-details, the payouts module's navigator) shows the server's breakdown of the cycle's range; the statements link lists settlements whose statements download. */
@RunWith(RobolectricTestRunner::class)
class PayoutCycleDetailsTest {
    private val server = StubServer.start()

    /**
     * Set only by the tests that build the home activity; null otherwise.
     */
    private var home: ActivityController<TabbedMainActivity>? = null

    @After
    fun stop() {
        home?.destroy()
        server.stop()
    }

    /**
     * By default the cycle runs from 7 days ago to yesterday. The LocalDate values go into the
     * link in ISO form, for example 2024-03-01.
     */
    private fun openPage(start: LocalDate = LocalDate.now().minusDays(7), end: LocalDate = LocalDate.now().minusDays(1)): PayoutCycleDetailsFragment {
        server.pointAppAt(AppLauncher.app)
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        // As the router opens the link once the module is installed: the module's navigator, the link's query as arguments.
        val link = Uri.parse("partner-app://payout-cycle-details?start_date=$start&end_date=$end&cycle_type=weekly&transaction_type=csv")
        // The query map becomes the fragment's arguments. The cast throws if the navigator returns
        // another fragment type.
        val page = SOAFeatureImpl().createFragment("PayoutCycleDetailsFragment", StringUtils.toBundle(StringUtils.getQueryMap(link)))
            as PayoutCycleDetailsFragment
        host.openFragment(page)
        // A single looper drain; the server's data may still be on its way, so callers wait for
        // it.
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    @Test
    fun theCycleBreakdownAndItsDownloadButtonAreShown() {
        val start = LocalDate.now().minusDays(7)
        val end = LocalDate.now().minusDays(1)
        val page = openPage(start, end)
        val toolbar = page.requireView().findViewById<Toolbar>(R.id.tbPayoutCycleDetails)
        // The expected title uses the same ISO dates that went into the link.
        waitOnMainFor("the cycle's title") { toolbar.title == "Payout for $start to $end" }

        val list = page.requireView().findViewById<RecyclerView>(R.id.rvPayoutCycleDetails)
        // The row count is checked only after the title shows, once the breakdown has arrived.
        assertTrue(list.adapter!!.itemCount > 0)
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.llButtonContainer).visibility)
    }

    /** The page's spacer rows (the kit's SpaceVR) take their height and colour; a separator's own top margin replaces the vertical ones. */
    @Test
    fun spacerRowsTakeTheirHeightColourAndMargin() {
        val list = openPage().requireView().findViewById<RecyclerView>(R.id.rvPayoutCycleDetails)
        val res = AppLauncher.app.resources
        val divider = list.rowFor { it is SpaceView && it.marginTop == null }
        // getDimensionPixelSize rounds the dimension and gives at least 1 pixel for a non-zero
        // value, and the height is compared against that.
        assertEquals(res.getDimensionPixelSize(R.dimen.sushi_spacing_pico), divider.layoutParams.height)
        assertEquals(res.getColor(R.color.colorSecondaryVariant, null), (divider.background as ColorDrawable).color)
        assertEquals(0, (divider.layoutParams as ViewGroup.MarginLayoutParams).topMargin)
        val separator = list.rowFor { it is SpaceView && it.marginTop != null }
        // The separator's margin is compared with getDimensionPixelOffset, which truncates the
        // dimension instead of rounding it.
        assertEquals(res.getDimensionPixelOffset(R.dimen.sushi_spacing_pico), (separator.layoutParams as ViewGroup.MarginLayoutParams).topMargin)
    }

    /** A cycle whose end comes before its start, linked from the home: the server refuses it and the page says why. */
    @Test
    fun aCycleEndingBeforeItStartsShowsTheServersRefusal() {
        server.pointAppAt(AppLauncher.app)
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        AppPreferences.storeString("res_id", "101")
        // The start is yesterday and the end is 7 days ago, so the end falls before the start.
        val link = "partner-app://payout-cycle-details?start_date=${LocalDate.now().minusDays(1)}&end_date=${LocalDate.now().minusDays(7)}&cycle_type=weekly&transaction_type=csv"
        val main = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, link).second).setup().also { home = it }.get()
        waitOnMainFor("the payout page") { main.allFragments().any { it is PayoutCycleDetailsFragment } }
        // The wait accepts any toast, so a wrong message then fails on the exact comparison rather
        // than timing out.
        waitOnMainFor("the refusal") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("end_date is before start_date", ShadowToast.getTextOfLatestToast())
    }

    /** The statements link lists the last weeks' settlements; a week's sheet downloads its invoice, which the server makes. */
    @Test
    fun aWeeksInvoiceIsDownloaded() {
        server.pointAppAt(AppLauncher.app)
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        AppPreferences.storeString("res_id", "101")
        // The storage permission is granted before the home activity is built, ahead of the
        // download.
        shadowOf(AppLauncher.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val main = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, "partner-app://statements").second)
            .setup().also { home = it }.get()
        val from = LocalDate.now().minusDays(7)
        val to = LocalDate.now().minusDays(1)
        // findViewsWithText matches views whose text contains the range, ignoring case. The first
        // match counts only if it is a TextView; otherwise, or while StatementsFragment has no
        // view, the result is null.
        fun weekRow(): TextView? = main.allFragments().firstOrNull { it is StatementsFragment }?.view?.let { page ->
            ArrayList<View>().also { page.findViewsWithText(it, "$from to $to", View.FIND_VIEWS_WITH_TEXT) }.firstOrNull() as? TextView
        }
        waitOnMainFor("the latest week") { weekRow() != null }
        // The week's TextView itself is clicked.
        weekRow()!!.performClick()
        lateinit var sheet: RequestStatementBottomSheet
        // Captures the sheet once it is among the fragments and has a view.
        waitOnMainFor("the statement sheet") {
            (main.allFragments().firstOrNull { it is RequestStatementBottomSheet } as? RequestStatementBottomSheet)?.takeIf { it.view != null }?.also { sheet = it } != null
        }
        // Three rows: the invoice (picked), the TCS certificate (not issued yet for the last week) and the debit notes.
        assertEquals(3, sheet.requireView().findViewById<RecyclerView>(R.id.rvRadioOptions).adapter!!.itemCount)
        sheet.requireView().findViewById<View>(R.id.btnDownload).performClick()

        // Robolectric's shadow of DownloadManager records enqueued requests, so the download can
        // be checked without a real download.
        val downloads = shadowOf(main.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        waitOnMainFor("the download") { downloads.requestCount == 1 }
        // The enqueued request's id is not known here, so ids 0 to 3 are tried; firstNotNullOf
        // throws if none of them holds a request.
        val url = shadowOf((0L..3L).firstNotNullOf { downloads.getRequest(it) }).uri.toString()
        assertEquals("${server.url}merchant-app/soa/files/invoice-$from-$to", url)
        // The file is fetched from the stub server at that URL, and its text must begin with the
        // invoice's range.
        assertTrue(URL(url).readText().startsWith("Invoice $from to $to"))
    }
}
