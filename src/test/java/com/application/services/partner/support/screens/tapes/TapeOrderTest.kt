/*
 * Drives a tape order through a TabbedMainActivity opened on an option link. The option page's
 * bottom button leads to the size page, where a size opens the pack sheet. One pack is incremented
 * and confirmed, which brings up the summary sheet, and that sheet's last title line carries the
 * total. The summary's info text then opens the address form, whose fields and state and city
 * choosers are filled and saved. Back on the size page the packs are picked again, the address is
 * checked in the store, and placeOrder must yield an order id. Each wait guards the state the next
 * step reads, so the steps only work in this order.
 */
package com.application.services.partner.support.screens.tapes

import com.application.services.partner.AppLauncher
import com.application.services.partner.order.allFragments
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.support.screens.tapes.orderconfirmation.TapeOrderConfirmationBottomSheet
import com.application.services.partner.support.screens.tapes.tapesize.TapeSizeSelectionFragment
import com.application.services.partner.support.screens.tapes.unitselection.TapeUnitSelectionBottomSheet
import com.application.services.partner.support.ui.fragments.SupportOptionDetailFragment
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.uikit.snippet.DownloadReportingViewModel
import com.application.services.uikit.snippet.TitleData
import android.view.View
import android.widget.ListView
import com.application.services.partner.support.screens.tapes.addressinput.RegionChooserBottomSheet
import com.application.services.partner.support.screens.tapes.addressinput.SupportAddressInputFragment
import com.application.services.partner.zmfeaturesupport.R
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The tape option's button opens the tape page: a size picked, a pack counted, the summary totals it; the address given, the order is placed. */
@RunWith(RobolectricTestRunner::class)
class TapeOrderTest : SignedInSupportTest() {

    @Test
    fun tapeOptionSummarisesThePacksPicked() {
        // setup takes the activity through create, start and resume to visible, so the fragments
        // started by the link's intent can attach.
        val controller = Robolectric.buildActivity(TabbedMainActivity::class.java,
            AppLauncher.open(server, "partner-app://option?option_id=50").second).setup()
        val activity = controller.get()
        // The option page's binding is read next, so the page is only taken once its view exists.
        waitOnMainFor("the option page") { activity.allFragments().any { it is SupportOptionDetailFragment && it.view != null } }
        val option = activity.allFragments().filterIsInstance<SupportOptionDetailFragment>().first()
        // The click is made only when the button is both shown and enabled.
        waitOnMainFor("the order button") { option.binding.optionDetailBottomActionButton.run { isShown && isEnabled } }
        option.binding.optionDetailBottomActionButton.performClick()
        waitOnMainFor("the tape page") { activity.allFragments().any { it is TapeSizeSelectionFragment && it.view != null } }
        val page = activity.allFragments().filterIsInstance<TapeSizeSelectionFragment>().first()
        // Two sizes are expected, and the first size's id goes straight to the view model instead
        // of a row being clicked.
        waitOnMainFor("the sizes") { page.adapter.currentList.size == 2 }
        page.viewModel.onTapeSelected((page.adapter.currentList.first() as TitleData).id)
        // The pack sheet is a child of the size page rather than of the activity, so it is looked
        // up in the page's childFragmentManager; a non-null binding means its view is up.
        waitOnMainFor("the pack sheet") { page.childFragmentManager.fragments.any { it is TapeUnitSelectionBottomSheet && it.binding != null } }
        val sheet = page.childFragmentManager.fragments.filterIsInstance<TapeUnitSelectionBottomSheet>().first()
        waitOnMainFor("the packs") { sheet.adapter.currentList.size == 2 }
        val pack = sheet.adapter.currentList.first() as DownloadReportingViewModel
        // Steps the first pack with position 0 and "increment"; one step is expected to bring its
        // cost to ₹240.
        page.viewModel.unitInteraction.onSnippetStepChanged(pack, 0, "increment")
        // The cost is read from the adapter's current list again, not from pack, so the check sees
        // whatever list the adapter holds after the step.
        waitOnMainFor("the count") { (sheet.adapter.currentList.first() as DownloadReportingViewModel).cost == "₹240" }
        sheet.binding!!.actionButton.performClick()
        waitOnMainFor("the summary") {
            // The confirmation sheet's view model and store may still be null, so the chain is
            // null-safe, and only a non-empty summary passes.
            page.childFragmentManager.fragments.filterIsInstance<TapeOrderConfirmationBottomSheet>().any { it.viewModel?.store?.current?.summary?.isNotEmpty() == true }
        }
        // The total is the last TitleData in the summary, and for one pack its action text must
        // equal that pack's cost, ₹240.
        val total = page.viewModel.store.current.summary.filterIsInstance<TitleData>().last()
        assertEquals("₹240", total.actionText?.text)

        // The summary's address line opens the delivery address form over the page; saved, it goes back to the page.
        val summary = page.childFragmentManager.fragments.filterIsInstance<TapeOrderConfirmationBottomSheet>().first()
        summary.binding!!.infoText.performClick()
        waitOnMainFor("the address form") { activity.allFragments().any { it is SupportAddressInputFragment && it.view != null } }
        // The address form is found among all the activity's fragments, not among the size page's
        // children.
        val form = activity.allFragments().filterIsInstance<SupportAddressInputFragment>().first().requireView()
        // Each input is a TextInputLayout whose editText is filled; the !! fails the test if a
        // layout has none.
        fun field(id: Int) = form.findViewById<TextInputLayout>(id).editText!!
        field(R.id.phone_input).setText("9876543210")
        field(R.id.address_input).setText("12, 100 Feet Road")
        field(R.id.pincode_input).setText("560038")
        // State and city are not typed. Focusing each field brings up a chooser list, and the item
        // equal to the name is clicked by its position. The loop waits for the chooser to close
        // before the next field, so the city's chooser is never mistaken for the state's.
        for ((input, name) in listOf(R.id.state_input to "Karnataka", R.id.city_input to "Bengaluru")) {
            field(input).requestFocus()
            // A chooser whose view is not yet a ListView counts as zero items, so the wait passes
            // only once choices are listed.
            waitOnMainFor("the choices") { activity.allFragments().any { it is RegionChooserBottomSheet && (it.view as? ListView)?.adapter?.count ?: 0 > 0 } }
            val list = activity.allFragments().filterIsInstance<RegionChooserBottomSheet>().first().requireView() as ListView
            list.performItemClick(null, (0 until list.adapter.count).first { list.adapter.getItem(it) == name }, 0)
            waitOnMainFor("the choice") { activity.allFragments().none { it is RegionChooserBottomSheet } }
        }
        form.findViewById<View>(R.id.action_button).performClick()
        // Saving must take the form off the activity and must not finish the activity itself.
        waitOnMainFor("back on the tape page") { activity.allFragments().none { it is SupportAddressInputFragment } }
        assertFalse(activity.isFinishing)

        // The packs picked again, the summary names the address and the order is placed.
        val again = activity.allFragments().filterIsInstance<TapeSizeSelectionFragment>().first()
        waitOnMainFor("the page again") { again.view != null && again.adapter.currentList.size == 2 }
        again.viewModel.onTapeSelected((again.adapter.currentList.first() as TitleData).id)
        waitOnMainFor("the pack sheet again") { again.childFragmentManager.fragments.any { it is TapeUnitSelectionBottomSheet && it.binding != null } }
        val packs = again.childFragmentManager.fragments.filterIsInstance<TapeUnitSelectionBottomSheet>().first()
        again.viewModel.unitInteraction.onSnippetStepChanged(packs.adapter.currentList.first(), 0, "increment")
        packs.binding!!.actionButton.performClick()
        // The summary's address must hold the pincode typed into the form, 560038.
        waitOnMainFor("the address in the summary") { again.viewModel.store.current.address?.contains("560038") == true }
        again.viewModel.placeOrder()
        waitOnMainFor("the order placed") { again.viewModel.store.current.orderId != null }
        // The order id is the one the test server returns for the placed order.
        assertEquals("TP-1001", again.viewModel.store.current.orderId)
        controller.destroy()
    }
}
