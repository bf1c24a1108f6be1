package com.application.services.partner.promos

import androidx.fragment.app.Fragment
import com.application.services.partner.AppLauncher
import com.application.services.partner.ads.view.AdsHistoryFragment
import com.application.services.partner.order.allFragments
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.promos.view.CreatePromoFragment
import com.application.services.partner.promos.view.PromoHomeFragment
import com.application.services.partner.promos.view.PromoListFragment
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.activities.TabbedMainActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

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

    @Test
    fun thePromoCreateAndAdsHistoryLinksOpenTheirPages() {
        open("partner-app://offers/promo-create?type=percentage&category=Starters") { it is CreatePromoFragment }
        controller?.destroy()
        open("partner-app://ads-history") { it is AdsHistoryFragment }
    }
}
