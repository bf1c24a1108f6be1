/*
 * Robolectric tests of the Menu tab and the inventory page, using the stub server and signed-in
 * state from SignedInSupportTest. openMenuTab builds the home activity, keeps its controller for
 * the @After teardown, switches to the second of four tabs and waits for the menu list to fill.
 * The row helper scrolls the list to a named row and waits until its bound view meets a condition.
 * The page helper finds a top-level fragment of a given class that has a view. The tests toggle
 * stock, edit an item's name and price, and add a gallery photo with the remote-config flag set
 * each way. The last two search the inventory and read its options.
 */
package com.application.services.partner.menu

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.menu.home.data.InventoryRow
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.menu.catalogue.ui.fragment.EditCatalogueFragment
import com.application.services.partner.menu.catalogue.ui.fragment.MenuInfoSuggestionsPickerFragment
import com.application.services.partner.menu.catalogue.ui.fragment.MenuPhotoPreviewFragment
import com.application.services.partner.menu.home.ui.fragment.PhotoPickerBottomSheet
import com.application.services.partner.menu.home.ui.fragment.RestaurantMenuFragment
import com.application.services.partner.menu.home.ui.fragment.inventory.InventoryViewFragment
import com.application.services.partner.order.allFragments
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.activities.TabbedMainActivity
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** The Menu tab (the menu module's page): the outlet's items by category, their stock, the item editor, a new photo. */
@RunWith(RobolectricTestRunner::class)
class MenuTabTest : SignedInSupportTest() {
    private var controller: ActivityController<TabbedMainActivity>? = null

    @After
    fun closeHome() {
        controller?.destroy()
    }

    /** From the app's start, the home's Menu tab once its items are listed. */
    private fun openMenuTab(): Pair<TabbedMainActivity, RecyclerView> {
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server).second)
            .setup().also { controller = it }.get()
        val tabs = home.binding.navView.menu
        // The bottom navigation menu is filled after setup, so the test waits for all four tabs
        // before it selects one.
        waitOnMainFor("the tabs") { tabs.size() == 4 }
        // Setting selectedItemId switches the tab as a tap would. Index 1 is the Menu tab.
        home.binding.navView.selectedItemId = tabs.getItem(1).itemId
        // The wait needs the fragment's view and its rvMenu list, since the fragment can be
        // attached before its layout is inflated.
        waitOnMainFor("the menu page") { home.allFragments().any { it is RestaurantMenuFragment && it.view?.findViewById<View>(R.id.rvMenu) != null } }
        val list = home.allFragments().first { it is RestaurantMenuFragment }.requireView().findViewById<RecyclerView>(R.id.rvMenu)
        // The list counts as ready once its adapter holds at least one row.
        waitOnMainFor("the menu's items") { (list.adapter?.itemCount ?: 0) > 0 }
        return home to list
    }

    /** The row of [name] on the menu page, once listed as [ready] wants it. */
    private fun RecyclerView.row(name: String, ready: (View) -> Boolean = { true }): View {
        var found: View? = null
        waitOnMainFor("the row of $name") {
            // Looks the row up in the adapter's current list rather than among the views, and gets
            // -1 while the name is not listed.
            val at = (adapter as ListAdapter<*, *>).currentList.indexOfFirst { (it as InventoryRow).name == name }
            // A RecyclerView binds only rows near the screen, so the list is scrolled to the row
            // before its view holder is asked for.
            if (at >= 0) scrollToPosition(at)
            // For position -1, or a row not bound yet, the holder is null. A bound row that fails
            // the ready check is also dropped, so the wait tries again.
            found = findViewHolderForAdapterPosition(at)?.itemView?.takeIf(ready)
            found != null
        }
        return found!!
    }

    /**
     * Looks only at the activity's own fragment manager, so fragments nested in a page, such as
     * the photo picker sheet, are not found here.
     */
    private fun TabbedMainActivity.page(kind: Class<*>) = supportFragmentManager.fragments.firstOrNull { kind.isInstance(it) && it.view != null }

    @Test
    fun itemsAreListedByCategoryAndTheirStockSwitches() {
        val (_, list) = openMenuTab()
        // Category headers such as "Starters" are rows of the same list, found by name like the
        // items.
        list.row("Starters")
        val paneer = list.row("Paneer tikka")
        assertEquals("₹240", paneer.findViewById<TextView>(R.id.tvProductPrice).text.toString())
        val potato = list.row("Chilli potato")
        assertEquals("Out of stock", potato.findViewById<TextView>(R.id.tvOutOfStockText).text.toString())

        // The row is looked up again and not read from the same view, because the list is refilled
        // from the server's updated menu.
        potato.findViewById<SwitchCompat>(R.id.swOutOfStockToggle).performClick()
        // The server's menu now has it in stock, as the page lists it again.
        list.row("Chilli potato") { it.findViewById<TextView>(R.id.tvOutOfStockText).text.toString() == "In stock" }
    }

    @Test
    fun anEditedItemIsSavedAndListedAgainWhileABadPriceIsRefused() {
        val (home, list) = openMenuTab()
        list.row("Paneer tikka").findViewById<View>(R.id.tvViewItem).performClick()
        waitOnMainFor("the item editor") { home.page(EditCatalogueFragment::class.java) != null }
        val editor = home.page(EditCatalogueFragment::class.java)!!.requireView()

        editor.findViewById<View>(R.id.tvEditName).performClick()
        waitOnMainFor("the name picker") {
            // The picker counts as ready only when its views group is visible, not when it is
            // merely attached.
            home.page(MenuInfoSuggestionsPickerFragment::class.java)?.view?.findViewById<View>(R.id.viewsGrp)?.visibility == View.VISIBLE
        }
        val picker = home.page(MenuInfoSuggestionsPickerFragment::class.java)!!.requireView()
        // The picker opens with the item's current name filled in.
        assertEquals("Paneer tikka", picker.findViewById<EditText>(R.id.suggestionsInputEditText).text.toString())
        picker.findViewById<EditText>(R.id.suggestionsInputEditText).setText("Paneer tikka platter")
        picker.findViewById<View>(R.id.btnContinue).performClick()
        waitOnMainFor("the picker to close") { home.page(MenuInfoSuggestionsPickerFragment::class.java) == null }

        editor.findViewById<EditText>(R.id.etPrice).setText("-5")
        editor.findViewById<View>(R.id.btnSave).performClick()
        // A negative price is refused with a toast and the editor stays open.
        waitOnMainFor("the refusal") { ShadowToast.getTextOfLatestToast() == "Price can't be negative" }
        assertTrue(home.page(EditCatalogueFragment::class.java) != null)

        // The same editor view is reused; a valid price of 260 saves the item and closes the
        // editor.
        editor.findViewById<EditText>(R.id.etPrice).setText("260")
        editor.findViewById<View>(R.id.btnSave).performClick()
        waitOnMainFor("the editor to close") { home.page(EditCatalogueFragment::class.java) == null }
        // The saved row is found under its new name, so the rename and the new price both reached
        // the listed menu.
        val saved = list.row("Paneer tikka platter")
        assertEquals("₹260", saved.findViewById<TextView>(R.id.tvProductPrice).text.toString())
    }

    @Test
    fun aPhotoFromTheGalleryBecomesTheItemsPhoto() {
        // The remote-config default is set before the tab opens, so the photo flow runs with the
        // v2 flag on.
        AppLauncher.setRemoteConfigDefaults("is_menu_photo_flow_v2_enabled" to true)
        val (home, list) = openMenuTab()
        val biryani = list.row("Chicken biryani")
        // An item without a photo shows no poster, only the add-image control.
        assertEquals(View.GONE, biryani.findViewById<View>(R.id.imgPosterCardView).visibility)
        biryani.findViewById<View>(R.id.llAddImageContainer).performClick()
        val menuPage = home.allFragments().first { it is RestaurantMenuFragment }
        // The picker sheet is a child of the menu page's fragment manager, not of the activity's.
        waitOnMainFor("the photo picker") { menuPage.childFragmentManager.fragments.any { it is PhotoPickerBottomSheet && it.view != null } }
        val sheet = menuPage.childFragmentManager.fragments.first { it is PhotoPickerBottomSheet }
        sheet.requireView().findViewById<View>(R.id.optionPhoneGallery).performClick()

        // peek leaves the started activity in the queue, so the next line can still take it.
        waitOnMainFor("the gallery") { shadowOf(home).peekNextStartedActivityForResult() != null }
        val asked = shadowOf(home).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.action)
        val photo = File.createTempFile("biryani", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        // Sends a file Uri back as the gallery's result, as if the user had picked that photo.
        shadowOf(home).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        waitOnMainFor("the photo preview") { home.page(MenuPhotoPreviewFragment::class.java) != null }
        home.page(MenuPhotoPreviewFragment::class.java)!!.requireView().findViewById<View>(R.id.btnSubmit).performClick()
        waitOnMainFor("the preview to close") { home.page(MenuPhotoPreviewFragment::class.java) == null }
        // With the photo in place the row shows the poster, and the add-image control is hidden.
        val withPhoto = list.row("Chicken biryani") { it.findViewById<View>(R.id.imgPosterCardView).visibility == View.VISIBLE }
        assertTrue(withPhoto.findViewById<View>(R.id.llAddImageContainer).visibility == View.GONE)
    }

    /** Without the v2 flow the preview closes itself on submit, and its photo still reaches the menu page. */
    @Test
    fun aPhotoSubmittedFromAPreviewThatClosesItselfBecomesTheItemsPhoto() {
        // Same steps with the v2 flag off; only the end state of the row is checked.
        AppLauncher.setRemoteConfigDefaults("is_menu_photo_flow_v2_enabled" to false)
        val (home, list) = openMenuTab()
        list.row("Chicken biryani").findViewById<View>(R.id.llAddImageContainer).performClick()
        val menuPage = home.allFragments().first { it is RestaurantMenuFragment }
        waitOnMainFor("the photo picker") { menuPage.childFragmentManager.fragments.any { it is PhotoPickerBottomSheet && it.view != null } }
        menuPage.childFragmentManager.fragments.first { it is PhotoPickerBottomSheet }.requireView().findViewById<View>(R.id.optionPhoneGallery).performClick()
        waitOnMainFor("the gallery") { shadowOf(home).peekNextStartedActivityForResult() != null }
        val asked = shadowOf(home).nextStartedActivityForResult
        val photo = File.createTempFile("biryani", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        shadowOf(home).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        waitOnMainFor("the photo preview") { home.page(MenuPhotoPreviewFragment::class.java) != null }
        home.page(MenuPhotoPreviewFragment::class.java)!!.requireView().findViewById<View>(R.id.btnSubmit).performClick()
        waitOnMainFor("the preview to close") { home.page(MenuPhotoPreviewFragment::class.java) == null }
        list.row("Chicken biryani") { it.findViewById<View>(R.id.imgPosterCardView).visibility == View.VISIBLE }
    }

    @Test
    fun theInventoryLinkSearchesTheMenusItems() {
        // The phone is online: the search asks the server.
        val connectivity = AppLauncher.app.getSystemService(ConnectivityManager::class.java)
        // Gives the active network the internet capability, so the inventory page treats the
        // device as online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // Opens the inventory page straight from its link instead of through the Menu tab.
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, "partner-app://inventory-view").second)
            .setup().also { controller = it }.get()
        // The page is ready when its binding is set, which holds the search view and the list.
        waitOnMainFor("the inventory") { home.allFragments().any { it is InventoryViewFragment && it.binding != null } }
        val page = home.allFragments().first { it is InventoryViewFragment } as InventoryViewFragment
        waitOnMainFor("its items") { page.adapter!!.currentList.any { it.name == "Paneer tikka" } }
        // false only sets the query text without submitting it, so the search runs from the text
        // change.
        page.binding!!.searchView.setQuery("potato", false)
        // Typing waits a moment before it searches.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // The search result keeps the category header of the matched item, giving "Starters" then
        // "Chilli potato".
        waitOnMainFor("the search") { page.adapter!!.currentList.map { it.name } == listOf("Starters", "Chilli potato") }
    }

    /** A fulfilment type covering the single-serve menu offers that menu as one choice. */
    @Test
    fun theSingleServeMenuIsOneInventoryChoice() {
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, "partner-app://inventory-view").second)
            .setup().also { controller = it }.get()
        waitOnMainFor("the inventory") { home.allFragments().any { it is InventoryViewFragment && it.binding != null } }
        val page = home.allFragments().first { it is InventoryViewFragment } as InventoryViewFragment
        // The combined type "DELIVERY_SINGLE_SERVE" is expected to yield two options in this
        // order: DELIVERY, then SINGLE_SERVE.
        assertEquals(listOf("DELIVERY", "SINGLE_SERVE"), page.viewModel.repository.getOptions("DELIVERY_SINGLE_SERVE").map { it.getValue() })
    }
}
