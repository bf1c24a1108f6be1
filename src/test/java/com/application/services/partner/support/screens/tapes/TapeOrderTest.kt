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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The tape option's button opens the tape page: a size picked, a pack counted, the summary totals it. */
@RunWith(RobolectricTestRunner::class)
class TapeOrderTest : SignedInSupportTest() {

    @Test
    fun tapeOptionSummarisesThePacksPicked() {
        val controller = Robolectric.buildActivity(TabbedMainActivity::class.java,
            AppLauncher.open(server, "partner-app://option?option_id=50").second).setup()
        val activity = controller.get()
        waitOnMainFor("the option page") { activity.allFragments().any { it is SupportOptionDetailFragment && it.view != null } }
        val option = activity.allFragments().filterIsInstance<SupportOptionDetailFragment>().first()
        waitOnMainFor("the order button") { option.binding.optionDetailBottomActionButton.run { isShown && isEnabled } }
        option.binding.optionDetailBottomActionButton.performClick()
        waitOnMainFor("the tape page") { activity.allFragments().any { it is TapeSizeSelectionFragment && it.view != null } }
        val page = activity.allFragments().filterIsInstance<TapeSizeSelectionFragment>().first()
        waitOnMainFor("the sizes") { page.adapter.currentList.size == 2 }
        page.viewModel.onTapeSelected((page.adapter.currentList.first() as TitleData).id)
        waitOnMainFor("the pack sheet") { page.childFragmentManager.fragments.any { it is TapeUnitSelectionBottomSheet && it.binding != null } }
        val sheet = page.childFragmentManager.fragments.filterIsInstance<TapeUnitSelectionBottomSheet>().first()
        waitOnMainFor("the packs") { sheet.adapter.currentList.size == 2 }
        val pack = sheet.adapter.currentList.first() as DownloadReportingViewModel
        page.viewModel.unitInteraction.onSnippetStepChanged(pack, 0, "increment")
        waitOnMainFor("the count") { (sheet.adapter.currentList.first() as DownloadReportingViewModel).cost == "₹240" }
        sheet.binding!!.actionButton.performClick()
        waitOnMainFor("the summary") {
            page.childFragmentManager.fragments.filterIsInstance<TapeOrderConfirmationBottomSheet>().any { it.viewModel?.store?.current?.summary?.isNotEmpty() == true }
        }
        val total = page.viewModel.store.current.summary.filterIsInstance<TitleData>().last()
        assertEquals("₹240", total.actionText?.text)
        controller.destroy()
    }
}
