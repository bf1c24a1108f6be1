/*
 * Opens the home on promo and ads links and walks the promo pages by tapping views found by their
 * position in each layout. open builds the home on a link and waits for the wanted fragment's
 * view. startFlatDiscount goes from the promos home through the promo types to a create page, and
 * pickAndCreate picks menu items and creates the promo from its preview. Each open overwrites the
 * single controller field, so a test that opens another home destroys the current one itself.
 */
package com.application.services.partner.promos

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppLauncher
import com.elsavo.app.v2.laidOutRows
import com.elsavo.app.v2.texts
import com.application.services.partner.ads.view.AdsHistoryFragment
import com.application.services.partner.order.allFragments
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.promos.view.CreatePromoFragment
import com.application.services.partner.promos.view.MenuItemSelectionFragment
import com.application.services.partner.promos.view.PromoHomeFragment
import com.application.services.partner.promos.view.PromoListFragment
import com.application.services.partner.promos.view.PromoTypeFragment
import com.application.services.partner.promos.view.PreviewFragment
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.zmfeaturepromos.R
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
    /**
     * The latest home built by open; the after-hook destroys only this one.
     */
    private var controller: ActivityController<TabbedMainActivity>? = null

    @After
    fun closeHome() {
        controller?.destroy()
    }

    /**
     * The page predicate decides which fragment counts as the link's page; waiting for its view
     * lets callers read the layout straight away.
     */
    private fun open(link: String, page: (Fragment) -> Boolean): TabbedMainActivity {
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, link).second)
            .setup().also { controller = it }.get()
        waitOnMainFor("the page of $link") { home.allFragments().any { page(it) && it.view != null } }
        return home
    }

    @Test
    fun thePromosLinkOpensThePromosHomeWithItsList() {
        // The list must sit inside the promos home rather than stand on its own.
        open("partner-app://promos") { it is PromoListFragment && it.parentFragment is PromoHomeFragment }
    }

    /**
     * The create page words the link's type and picks menu items from the outlet's menu the server sends; the promo
     * created for them from its preview waits for review, as the promos list says.
     */
    @Test
    fun thePromoCreateAndAdsHistoryLinksOpenTheirPages() {
        val home = open("partner-app://offers/promo-create?type=percentage&category=Starters") { it is CreatePromoFragment }
        // The create page's children are read by index: 0 the type and category title, 1 the
        // picked items, 2 the picker's action, 3 the action that opens the preview.
        val create = home.allFragments().first { it is CreatePromoFragment }.requireView() as ViewGroup
        // The link's query, type=percentage with category Starters, is worded as the type followed
        // by a dot and the category.
        assertEquals("Percentage discount · Starters", (create.getChildAt(0) as TextView).text.toString())
        // The outlet's menu shows three items, and taking the first two picks the two named below.
        pickAndCreate(home, create) { it.take(2) }
        assertEquals("Paneer tikka, Chicken biryani", (create.getChildAt(1) as TextView).text.toString())
        // This home is destroyed before the next open overwrites the controller field.
        controller?.destroy()
        val promos = open("partner-app://promos") { it is PromoListFragment }
        // Polls until both the review status and the promo's category-and-items line appear
        // anywhere in the window.
        waitOnMainFor("the promo for the two items in review") {
            listOf("In review", "Starters · Paneer tikka, Chicken biryani").all { text ->
                ArrayList<View>().also { promos.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
            }
        }
        controller?.destroy()
        open("partner-app://ads-history") { it is AdsHistoryFragment }
    }

    /**
     * A promo created from the promos home is listed there once its success dialog closes and the outlet goes back;
     * the next promo's create page starts with no items picked, not the last promo's.
     */
    @Test
    fun aCreatedPromoIsListedAndTheNextStartsWithNoItemsPicked() {
        val home = open("partner-app://promos") { it is PromoListFragment }
        // The list is the page's first child; it is held across the whole flow and read again
        // after going back.
        val list = (home.allFragments().first { it is PromoListFragment }.requireView() as ViewGroup).getChildAt(0) as RecyclerView
        // Dropping the first of the three items picks the second and third.
        pickAndCreate(home, startFlatDiscount(home)) { it.drop(1) }
        // Once the success dialog is dismissed, the preview is awaited to close before going back.
        ShadowDialog.getLatestDialog().dismiss()
        waitOnMainFor("the preview closed") { home.allFragments().none { it is PreviewFragment } }
        // One back press for each page opened over the list: the create page and the promo types.
        repeat(2) { home.onBackPressedDispatcher.onBackPressed() }
        waitOnMainFor("the list showing the promo") {
            // The laid-out rows' texts, in order: the new promo's type, its items and its review
            // status.
            list.laidOutRows().flatMap { it.texts() } == listOf("Flat discount", "Chicken biryani, Chilli potato", "In review")
        }
        // A second create page opened afterwards shows an empty items text.
        assertEquals("", (startFlatDiscount(home).getChildAt(1) as TextView).text.toString())
    }

    /** The create page of a flat discount, opened from the promos home's button through the promo types. */
    private fun startFlatDiscount(home: TabbedMainActivity): ViewGroup {
        (home.allFragments().first { it is PromoHomeFragment }.requireView() as ViewGroup).getChildAt(1).performClick()
        // Filled inside the wait, so the rows found there are used after it.
        var types: List<View> = emptyList()
        waitOnMainFor("the promo types") {
            // A missing fragment, view or list gives an empty result, and the wait polls again.
            types = home.allFragments().firstOrNull { it is PromoTypeFragment }?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.laidOutRows().orEmpty()
            types.isNotEmpty()
        }
        // The flat discount row is found by its text rather than its position.
        types.first { "Flat discount" in it.texts() }.performClick()
        waitOnMainFor("the create page") { home.allFragments().any { it is CreatePromoFragment && it.view != null } }
        return home.allFragments().first { it is CreatePromoFragment }.requireView() as ViewGroup
    }

    /** Picks the rows [picks] chooses of the outlet's items on the create page, then creates the promo from its preview. */
    private fun pickAndCreate(home: TabbedMainActivity, create: ViewGroup, picks: (List<View>) -> List<View>) {
        // The picker's action may not be enabled yet, so the click waits until it is.
        waitOnMainFor("the picker's action") { create.getChildAt(2).isEnabled }
        create.getChildAt(2).performClick()
        waitOnMainFor("the picker") { home.allFragments().any { it is MenuItemSelectionFragment && it.view != null } }
        val picker = home.allFragments().first { it is MenuItemSelectionFragment }.requireView() as ViewGroup
        // All three menu items must be laid out before the picks lambda chooses among them.
        waitOnMainFor("the outlet's items") { (picker.getChildAt(0) as RecyclerView).laidOutRows().size == 3 }
        picks((picker.getChildAt(0) as RecyclerView).laidOutRows()).forEach { it.performClick() }
        // The picker's third child confirms the picks.
        picker.getChildAt(2).performClick()
        // The create page's fourth child opens the preview.
        create.getChildAt(3).performClick()
        waitOnMainFor("the preview") { home.allFragments().any { it is PreviewFragment && it.view != null } }
        (home.allFragments().first { it is PreviewFragment }.requireView() as ViewGroup).getChildAt(1).performClick()
        // The showing dialog marks the promo as created; callers then read the page or dismiss it.
        waitOnMainFor("the promo created") { ShadowDialog.getLatestDialog()?.isShowing == true }
    }
}
