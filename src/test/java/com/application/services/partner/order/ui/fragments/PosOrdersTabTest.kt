package com.application.services.partner.order.ui.fragments

import android.view.View
import android.widget.RadioButton
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.order.allFragments
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.fragments.ResStatusToggleBottomSheet
import com.application.services.partner.ui.fragments.pickDay
import com.application.services.partner.utils.AppPreferences
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import java.util.Calendar

/**
 * A POS outlet's orders tab is its POS page: what the POS says of the tab, over the outlet's live orders. The outlet
 * picked decides: its details name its POS.
 */
@RunWith(RobolectricTestRunner::class)
class PosOrdersTabTest : SignedInSupportTest() {
    private var home: ActivityController<TabbedMainActivity>? = null

    @After
    fun closeHome() {
        home?.destroy()
    }

    /** Signs [user] in, picks [outlet] as the outlet picker does and opens the home by the order link. */
    private fun openOrdersTab(user: String, outlet: String): TabbedMainActivity {
        home?.destroy()
        AppPreferences.storeString("access_token", server.sessions.issue(user))
        AppLauncher.pickOutlet(server, outlet)
        return Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, "partner-app://order").second)
            .setup().also { this.home = it }.get()
    }

    @Test
    fun aPosOutletsOrdersTabShowsItsPosPage() {
        val home = openOrdersTab("3", "303")
        waitOnMainFor("the POS orders tab") { home.allFragments().any { it is PosPlaceHolderOrderFragment && it.view != null } }
        assertTrue(home.allFragments().none { it is OrderFragment })
        val page = home.allFragments().first { it is PosPlaceHolderOrderFragment } as PosPlaceHolderOrderFragment
        waitOnMainFor("the POS page") { page.binding?.posMessage?.text?.isNotBlank() == true }
        waitOnMainFor("the live orders loaded") { page.binding?.posProgress?.visibility == View.GONE }

        // 303 is online; its switch takes it offline through the sheet (a day picked, then after 2 hours), then online, the page following.
        fun showsOnline(online: Boolean) = page.binding?.run { "${statusToggleTitle.text}" == (if (online) "ONLINE" else "OFFLINE") && statusToggleToggle2?.isChecked == online } == true
        waitOnMainFor("ONLINE") { showsOnline(true) }
        page.binding!!.statusToggleToggle2!!.performClick()
        waitOnMainFor("the go-offline sheet") { page.childFragmentManager.fragments.any { it is ResStatusToggleBottomSheet && it.view != null } }
        val sheet = page.childFragmentManager.fragments.first { it is ResStatusToggleBottomSheet } as ResStatusToggleBottomSheet
        sheet.requireView().findViewById<RadioButton>(R.id.rb4).isChecked = true
        pickDay(sheet, Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) })
        sheet.requireView().findViewById<RadioButton>(R.id.rb1).isChecked = true
        sheet.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        waitOnMainFor("OFFLINE") { showsOnline(false) }
        val message = page.viewModel?.statusLiveData?.value?.data?.second?.message.orEmpty()
        assertTrue(message, Regex("Your outlet is offline for (1 h 59|2 h 0) min").matches(message))
        page.binding!!.statusToggleToggle2!!.performClick()
        waitOnMainFor("ONLINE again") { showsOnline(true) }

        // An outlet without a POS, picked next, gets the ordinary orders tab.
        val other = openOrdersTab("1", "101")
        waitOnMainFor("the orders tab") { other.allFragments().any { it is OrderFragment && it.view != null } }
        assertTrue(other.allFragments().none { it is PosPlaceHolderOrderFragment })
    }
}
