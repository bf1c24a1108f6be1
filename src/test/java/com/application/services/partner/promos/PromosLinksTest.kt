package com.application.services.partner.promos

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.services.partner.AppLauncher
import com.application.services.partner.ads.view.AdsHistoryFragment
import com.application.services.partner.order.allFragments
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.promos.view.CreatePromoFragment
import com.application.services.partner.promos.view.PromoHomeFragment
import com.application.services.partner.promos.view.PromoListFragment
import com.application.services.partner.promos.view.PreviewFragment
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.activities.TabbedMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The promos module's links from the home: the promos home, a promo's create page, the ads history. */
@RunWith(RobolectricTestRunner::class)
class PromosLinksTest : SignedInSupportTest() {
    private var controller: ActivityController<TabbedMainActivity>? = null

    @After
    fun closeHome() {
        controller?.destroy()
    }

    private fun open(link: String, page: (Fragment) -> Boolean): TabbedMainActivity {
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, link).second)
            .setup().also { controller = it }.get()
        waitOnMainFor("the page of $link") { home.allFragments().any { page(it) && it.view != null } }
        return home
    }

    @Test
    fun thePromosLinkOpensThePromosHomeWithItsList() {
        open("partner-app://promos") { it is PromoListFragment && it.parentFragment is PromoHomeFragment }
    }

    /** The create page words the link's type; the promo created from its preview waits for review, as the promos list says. */
    @Test
    fun thePromoCreateAndAdsHistoryLinksOpenTheirPages() {
        val home = open("partner-app://offers/promo-create?type=percentage&category=Starters") { it is CreatePromoFragment }
        val create = home.allFragments().first { it is CreatePromoFragment }.requireView() as ViewGroup
        assertEquals("Percentage discount · Starters", (create.getChildAt(0) as TextView).text.toString())
        create.getChildAt(3).performClick()
        waitOnMainFor("the preview") { home.allFragments().any { it is PreviewFragment && it.view != null } }
        (home.allFragments().first { it is PreviewFragment }.requireView() as ViewGroup).getChildAt(1).performClick()
        waitOnMainFor("the promo created") { ShadowDialog.getLatestDialog()?.isShowing == true }
        controller?.destroy()
        val promos = open("partner-app://promos") { it is PromoListFragment }
        waitOnMainFor("the promo in review") {
            ArrayList<View>().also { promos.window.decorView.findViewsWithText(it, "In review", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
        }
        controller?.destroy()
        open("partner-app://ads-history") { it is AdsHistoryFragment }
    }
}
