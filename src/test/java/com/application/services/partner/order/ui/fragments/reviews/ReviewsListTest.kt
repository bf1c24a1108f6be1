/*
 * Opens the home activity on a reviews link and works on the ReviewsFragment found in the
 * activity's fragment manager. Helpers read the list view, the review cards held by its adapter,
 * and the loading flag of the fragment's ReviewsViewModel. Most waits check the card count and
 * loading being false together, so a page is fully in before the test acts on it. Paging is
 * started by scrolling to the last row and laying the list out by hand. Filters are applied by
 * calling onFiltersApplied directly, while the filter chip and card taps go through their views.
 */
package com.application.services.partner.order.ui.fragments.reviews

import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppLauncher
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.order.ui.viewholders.ReviewCardItem
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.fragments.FilterScreenData
import com.application.services.partner.ui.fragments.FilterSelectorBottomSheet
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The reviews link opens the outlet's reviews list through the home, a page at a time, narrowed as the link asks. */
@RunWith(RobolectricTestRunner::class)
class ReviewsListTest : SignedInSupportTest() {
    /**
     * Kept so closeHome can destroy the activity after each test, even when an assertion fails
     * first.
     */
    private var home: ActivityController<TabbedMainActivity>? = null

    @After
    fun closeHome() {
        home?.destroy()
    }

    /**
     * Builds and sets up the activity with the link's intent, and stores the controller for
     * closeHome. It returns only once the list fragment has a view.
     */
    private fun openList(link: String): ReviewsFragment {
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, link).second).setup()
            .also { this.home = it }.get()
        waitOnMainFor("the reviews list") { home.supportFragmentManager.fragments.any { it is ReviewsFragment && it.view != null } }
        return home.supportFragmentManager.fragments.first { it is ReviewsFragment } as ReviewsFragment
    }

    private fun ReviewsFragment.list() = requireView().findViewById<RecyclerView>(R.id.rvReviews)

    /**
     * Keeps only the review cards, so loading rows and other rows in the adapter list are not
     * counted.
     */
    private fun ReviewsFragment.cards() = (list().adapter as ListAdapter).currentList.filterIsInstance<ReviewCardItem>()

    /**
     * ViewModelProvider(this) returns the view model already stored for this fragment, so this
     * reads the flag the list itself sets.
     */
    private fun ReviewsFragment.loading() = ViewModelProvider(this)[ReviewsViewModel::class.java].loading

    @Test
    fun reviewsLinkShowsTheReviewsItsFilterPicks() {
        val list = openList("partner-app://reviews?filter=negative")
        waitOnMainFor("the reviews") { list.cards().isNotEmpty() }
        assertEquals(9, list.cards().size)
        assertTrue(list.cards().all { (it.rating ?: 0) <= 2 })
    }

    /** Scrolling to the last row asks for the next page, until the backend has no more. */
    @Test
    fun scrollingToTheEndLoadsTheNextPages() {
        val list = openList("partner-app://reviews")
        val rv = list.list()
        // Pages arrive ten at a time: 10, then 20, then 3 more to make 23. Each pass waits for its
        // page, then scrolls to the last row and lays the list out, which asks for the next page.
        for (expected in listOf(10, 20, 23)) {
            waitOnMainFor("$expected reviews") { list.cards().size == expected && !list.loading() }
            rv.scrollToPosition(rv.adapter!!.itemCount - 1)
            rv.measure(0, 0)
            rv.layout(0, 0, 1080, 1920)
        }
        // After the last scroll there is no further page, so loading ends and the count stays at
        // 23.
        waitOnMainFor("no further page") { !list.loading() }
        assertEquals(23, list.cards().size)
    }

    /** While the next page loads the list ends with the page's loading row, which goes once the page is in. */
    @Test
    fun theNextPageLoadsUnderTheLoadingRow() {
        val list = openList("partner-app://reviews")
        val rv = list.list()
        val adapter = rv.adapter as ListAdapter
        waitOnMainFor("the first page") { list.cards().size == 10 && !list.loading() }
        rv.scrollToPosition(adapter.itemCount - 1)
        rv.measure(0, 0)
        rv.layout(0, 0, 1080, 1920)
        // The next page's request starts during that layout, so loading is already true here.
        assertTrue(list.loading())
        // Step the main looper only until the row joins, before the page's answer is taken in.
        repeat(50) { if (adapter.itemCount == adapter.currentList.size) shadowOf(Looper.getMainLooper()).runOneTask() }
        assertEquals(adapter.currentList.size + 1, adapter.itemCount)
        rv.scrollToPosition(adapter.itemCount - 1)
        rv.measure(0, 0)
        rv.layout(0, 0, 1080, 1920)
        // The extra last position is bound to the loading row's holder.
        assertTrue(rv.findViewHolderForAdapterPosition(adapter.itemCount - 1) is ReviewsFragment.LoadingViewHolder)
        waitOnMainFor("the second page") { list.cards().size == 20 && !list.loading() }
        // Once the page is in, the loading row is gone and the two counts agree again.
        assertEquals(adapter.currentList.size, adapter.itemCount)
    }

    /** The filter sheet's pick replaces the key's values and narrows the list; its clear-all (an empty pick) resets it. */
    @Test
    fun filterSheetPicksNarrowTheListAndClearAllResetsIt() {
        val list = openList("partner-app://reviews")
        waitOnMainFor("the first page") { list.cards().size == 10 && !list.loading() }
        // Builds five options under the rating key, from 5 stars down to 1 star, with only the
        // 1-star option selected.
        val options = (5 downTo 1).map { FilterTypeItem.FilterCheckBoxItem("$it stars", "rating", "$it", it == 1) }
        // Passes the selected subset and the full option list. This pick narrows the list to the
        // four one-star cards.
        list.onFiltersApplied("rating", null, true, options.filter { it.isSelected }, options)
        waitOnMainFor("the one-star reviews") { list.cards().size == 4 && !list.loading() }
        assertTrue(list.cards().all { it.rating == 1 })
        // An empty pick with the flag false clears the rating key, and the list goes back to its
        // first ten cards.
        list.onFiltersApplied("rating", null, false, emptyList(), options)
        waitOnMainFor("the whole list again") { list.cards().size == 10 && !list.loading() }
    }

    /** The filter chip offers the list's own filters in a sheet, as the backend lists them. */
    @Test
    fun filterChipOffersTheListsOwnFilters() {
        val list = openList("partner-app://reviews")
        waitOnMainFor("the first page") { list.cards().size == 10 && !list.loading() }
        (list.secondaryBinding!!.label.parent as View).performClick()
        waitOnMainFor("the filter sheet") { list.childFragmentManager.fragments.any { it is FilterSelectorBottomSheet } }
        val sheet = list.childFragmentManager.fragments.first { it is FilterSelectorBottomSheet }
        // The sheet receives its filters as a FilterScreenData parcelable under
        // filter_selector_screen_data. Their ids keep the order the backend gave.
        val data = sheet.requireArguments().getParcelable<FilterScreenData>("filter_selector_screen_data")!!
        assertEquals(listOf("with_comments", "positive", "negative"), data.filters!!.map { it.filterId })
    }

    /** A card's tap opens the review's page, for the outlet signed in (the card names the review by its order). */
    @Test
    fun tappingACardOpensItsReview() {
        val list = openList("partner-app://reviews")
        waitOnMainFor("the first page") { list.cards().size == 10 && !list.loading() }
        val rv = list.list()
        // Lays the list out so the card's holder exists before the tap.
        rv.measure(0, 0)
        rv.layout(0, 0, 1080, 1920)
        val card = list.cards()[1]
        // The card's position is looked up in the full adapter list, because that list can hold
        // rows other than cards.
        val position = (rv.adapter as ListAdapter).currentList.indexOf(card)
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val fragments = list.requireActivity().supportFragmentManager
        // Waits for the page's view model to reach Success, because the fragment can exist before
        // its review loads.
        waitOnMainFor("the review page") {
            (fragments.fragments.firstOrNull { it is ReviewDetailFragment } as ReviewDetailFragment?)
                ?.viewModel?.listState?.value == ReviewListState.Success
        }
        val page = fragments.fragments.first { it is ReviewDetailFragment } as ReviewDetailFragment
        assertEquals(card.customerName, (page.viewModel.reviewItems.value!![1] as ReviewCardItem).customerName)
        // The page's view model holds the id of the outlet that is signed in.
        assertEquals("101", page.viewModel.resId)
    }
}
