/*
 * Tests the filter bottom sheet, shown in the child fragment manager of a list screen that serves
 * it filters. ListScreen supplies two categories from memory and returns null API data.
 * ServerListScreen returns empty local filters and an API call whose url comes from its arguments.
 * The helpers re-measure and lay out a list on every poll, so its child views match the current
 * adapter contents. The tests then check rows, counts and the picks handed back to
 * onFiltersApplied.
 */
package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.order.waitOnMainFor
import com.application.services.uikit.utils.ApiCallActionData
import androidx.core.os.bundleOf
import com.application.services.partner.AppLauncher
import com.application.services.partner.utils.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The filter sheet a list screen opens over itself: categories on the left, the open one's options, the picks handed back. */
@RunWith(RobolectricTestRunner::class)
class FilterSheetTest {
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    class ListScreen : Fragment(), FilterBottomSheetFragment.OnFilterApplyListener {
        // The second argument is left at its default for the other category; the tests do not
        // depend on it.
        private val status = FilterCategory("Status", true)
        private val type = FilterCategory("Order type")
        // mapOf keeps insertion order, so getCategories returns Status before Order type. The
        // sheet shows Status's options first.
        private val filters: Map<FilterCategory, List<FilterTypeItem>> = mapOf(
            status to listOf(FilterTypeItem.FilterRadioItem("Delivered", "status", "5"), FilterTypeItem.FilterRadioItem("Rejected", "status", "8")),
            type to listOf(FilterTypeItem.FilterCheckBoxItem("Delivery", "type", "d"), FilterTypeItem.FilterCheckBoxItem("Pickup", "type", "p")),
        )
        // Stays null until the sheet applies, which is why the tests wait for it to be set.
        var applied: List<FilterTypeItem>? = null

        // With no API data, the test expects the sheet to build its rows from getCategories and
        // getCategoryFilters.
        override fun getApiCallData(screenId: String?): ApiCallActionData? = null
        override fun getCategories() = filters.keys.toList()
        override fun getCategoryFilters() = filters
        override fun onFiltersApplied(key: String, screenId: String?, dismissModal: Boolean, selectedItems: List<FilterTypeItem>, allItems: List<FilterTypeItem>) {
            applied = selectedItems
        }
    }

    /** A list whose filters the server serves (its url and current picks in the list's API call). */
    class ServerListScreen : Fragment(), FilterBottomSheetFragment.OnFilterApplyListener {
        var applied: List<FilterTypeItem>? = null

        /**
         * "type=p" carries the list's current pick, which the server's filters come back marked
         * with.
         */
        override fun getApiCallData(screenId: String?) = ApiCallActionData(requireArguments().getString("url"), "GET", "type=p")
        override fun getCategories() = emptyList<FilterCategory>()
        override fun getCategoryFilters() = emptyMap<FilterCategory, List<FilterTypeItem>>()
        override fun onFiltersApplied(key: String, screenId: String?, dismissModal: Boolean, selectedItems: List<FilterTypeItem>, allItems: List<FilterTypeItem>) {
            applied = selectedItems
        }
    }

    @Test
    fun aCategoryOpensItsOptionsAndThePicksReachTheScreen() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = ListScreen()
        activity.supportFragmentManager.beginTransaction().add(screen, "list").commitNow()
        // Shown under the screen's child fragment manager, so the screen is the sheet's parent
        // fragment.
        val sheet = FilterBottomSheetFragment.newInstance("orders", filterKey = "orders")
        sheet.show(screen.childFragmentManager, FilterBottomSheetFragment.TAG)

        val categories = rows(sheet, R.id.rvCategoryFilter, 2)
        assertEquals("Status", categories[0].findViewById<TextView>(R.id.tvLeftFilter).text.toString())
        assertEquals(listOf("Delivered", "Rejected"), rows(sheet, R.id.rvItemFilter, 2).map { (it as TextView).text.toString() })

        // Clicking the second category replaces the options list with that category's items.
        categories[1].performClick()
        waitOnMainFor("the order types") { texts(sheet) == listOf("Delivery", "Pickup") }
        (rows(sheet, R.id.rvItemFilter, 2)[1] as CompoundButton).isChecked = true
        waitOnMainFor("the pick") { sheet.viewModel.getSelectedFilterValues().size == 1 }

        sheet.requireView().findViewById<View>(R.id.btnApply).performClick()
        waitOnMainFor("the picks") { screen.applied != null }
        // Only the selected items reach the screen, so the list holds just "Pickup".
        assertEquals(listOf("Pickup"), screen.applied!!.map { it.title.toString() })
    }

    /** Picking a radio option clears the other options of its category. */
    @Test
    fun aRadioPickClearsTheOtherOptionsOfItsCategory() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = ListScreen()
        activity.supportFragmentManager.beginTransaction().add(screen, "list").commitNow()
        val sheet = FilterBottomSheetFragment.newInstance("orders")
        sheet.show(screen.childFragmentManager, FilterBottomSheetFragment.TAG)

        // Both clicks go to freshly fetched rows, since the list may have rebound its views after
        // the first pick.
        rows(sheet, R.id.rvItemFilter, 2)[0].performClick()
        waitOnMainFor("the first pick") { sheet.viewModel.getSelectedFilterValues().size == 1 }
        rows(sheet, R.id.rvItemFilter, 2)[1].performClick()
        waitOnMainFor("the second pick") { sheet.viewModel.getSelectedFilterValues().map { it.title.toString() } == listOf("Rejected") }
        // The first row's view is checked after the list re-renders, so it shows the cleared
        // state, not just the view model's.
        assertFalse((rows(sheet, R.id.rvItemFilter, 2)[0] as CompoundButton).isChecked)
    }

    /**
     * With the item animator removed, adapter changes appear in the laid-out children on the next
     * layout rather than after an animation. Returns null until the sheet has a view.
     */
    private fun list(sheet: FilterBottomSheetFragment, id: Int): RecyclerView? =
        sheet.view?.findViewById<RecyclerView>(id)?.apply { itemAnimator = null; measure(0, 0); layout(0, 0, 1080, 2000) }

    /**
     * Waits for an exact child count; a list that never reaches it fails through waitOnMainFor.
     */
    private fun rows(sheet: FilterBottomSheetFragment, id: Int, count: Int): List<View> {
        waitOnMainFor("$count rows") { list(sheet, id)?.childCount == count }
        val list = list(sheet, id)!!
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Casts every option row to TextView, so it only suits lists whose rows are TextViews; returns
     * null before the sheet has a view.
     */
    private fun texts(sheet: FilterBottomSheetFragment): List<String>? =
        list(sheet, R.id.rvItemFilter)?.let { list -> (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() } }

    /** The server's filters of a list come with the list's current picks marked; a list without filters gets the no-content view. */
    @Test
    fun theServersFiltersComeWithTheListsPicks() {
        // The server has to be in place and a session stored before the sheet's request is made.
        server.pointAppAt(AppLauncher.app)
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = ServerListScreen().apply { arguments = bundleOf("url" to "merchant-app/filters/orders") }
        activity.supportFragmentManager.beginTransaction().add(screen, "list").commitNow()
        val sheet = FilterBottomSheetFragment.newInstance("orders")
        sheet.show(screen.childFragmentManager, FilterBottomSheetFragment.TAG)

        assertEquals("Order type", rows(sheet, R.id.rvCategoryFilter, 2)[1].findViewById<TextView>(R.id.tvLeftFilter).text.toString())
        // "1" is the count of picks the server marked in Order type, matching the "type=p" in the
        // API data.
        assertEquals("1", rows(sheet, R.id.rvCategoryFilter, 2)[1].findViewById<TextView>(R.id.tvRightCount).text.toString())
        // Applying without touching anything hands back the server's preselected pick.
        sheet.requireView().findViewById<View>(R.id.btnApply).performClick()
        waitOnMainFor("the picks") { screen.applied != null }
        assertEquals(listOf("Pickup"), screen.applied!!.map { it.title.toString() })

        val other = ServerListScreen().apply { arguments = bundleOf("url" to "merchant-app/filters/payouts") }
        activity.supportFragmentManager.beginTransaction().add(other, "other").commitNow()
        val empty = FilterBottomSheetFragment.newInstance("payouts")
        empty.show(other.childFragmentManager, FilterBottomSheetFragment.TAG)
        // The payouts url returns no filters, so the sheet shows its no-content view instead of
        // categories.
        waitOnMainFor("the no-content view") { empty.view?.findViewById<View>(R.id.ncv)?.visibility == View.VISIBLE }
    }
}
