package com.application.services.uikit

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.order.ui.fragments.reviews.ReviewDetailFragment
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.soa.SOAFeatureImpl
import com.application.services.partner.soa.soa.PayoutCycleDetailsFragment
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.fragments.ScreenHost
import com.application.services.partner.utils.DeeplinkRouter
import com.application.services.partner.utils.StringUtils
import com.application.services.uikit.customviews.SpaceView
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** The kit's generic rows as the app's pages show them (outlet 101 of the stand-in backend). */
@RunWith(RobolectricTestRunner::class)
class PageRowsTest : SignedInSupportTest() {
    private val res get() = AppLauncher.app.resources

    /** Scrolls [list] to the first item [which] picks and returns its row once laid out. */
    private fun row(list: RecyclerView, which: (Any) -> Boolean): View {
        val adapter = list.adapter as ListAdapter
        waitOnMainFor("the rows") { adapter.currentList.any(which) }
        val at = adapter.currentList.indexOfFirst(which)
        list.scrollToPosition(at)
        waitOnMainFor("row $at laid out") { list.findViewHolderForAdapterPosition(at) != null }
        return list.findViewHolderForAdapterPosition(at)!!.itemView
    }

    /** A reply sent from a review's page (link review-detail) shows as a two-text row: the reply, then its date. */
    @Test
    fun sentReplyShowsAsATwoTextRowWithItsDate() {
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        DeeplinkRouter(host).routeDeepLink(Uri.parse("partner-app://review-detail?review_id=101-r2"), null)
        shadowOf(Looper.getMainLooper()).idle()
        val page = host.supportFragmentManager.fragments.filterIsInstance<ReviewDetailFragment>().single().requireView()
        waitOnMainFor("the review") { (page.findViewById<RecyclerView>(R.id.rvReviews).adapter as ListAdapter).itemCount == 2 }

        page.findViewById<EditText>(R.id.etMsg).setText("Sorry, we will do better")
        page.findViewById<View>(R.id.ivSend).performClick()

        val reply = row(page.findViewById(R.id.rvReviews)) { it is TwoTextHorizontalData }
        assertEquals("Sorry, we will do better", reply.findViewById<TextView>(R.id.twoTextHorizontalLeftText).text.toString())
        // The day the stand-in backend keeps as today.
        assertEquals("2026-12-15", reply.findViewById<TextView>(R.id.twoTextHorizontalRightText).text.toString())
    }

    /** Spacers take their height and colour; a separator's own top margin replaces the vertical ones. */
    @Test
    fun payoutPageSpacersTakeTheirHeightColourAndMargin() {
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        val link = Uri.parse("partner-app://payout-cycle-details?start_date=${LocalDate.now().minusDays(7)}&end_date=${LocalDate.now().minusDays(1)}")
        val page = SOAFeatureImpl().createFragment("PayoutCycleDetailsFragment", StringUtils.toBundle(StringUtils.getQueryMap(link)))
            as PayoutCycleDetailsFragment
        host.openFragment(page)
        shadowOf(Looper.getMainLooper()).idle()
        val list = page.requireView().findViewById<RecyclerView>(R.id.rvPayoutCycleDetails)
        val pico = res.getDimensionPixelSize(R.dimen.sushi_spacing_pico)

        val divider = row(list) { it is SpaceView && it.marginTop == null }
        assertEquals(pico, divider.layoutParams.height)
        assertEquals(res.getColor(R.color.colorSecondaryVariant, null), (divider.background as ColorDrawable).color)
        assertEquals(0, (divider.layoutParams as ViewGroup.MarginLayoutParams).topMargin)

        val separator = row(list) { it is SpaceView && it.marginTop != null }
        assertEquals(res.getDimensionPixelOffset(R.dimen.sushi_spacing_pico), (separator.layoutParams as ViewGroup.MarginLayoutParams).topMargin)
    }
}
