package com.elsavo.app.v2.wallet

import com.application.services.partner.order.allFragments
import com.application.services.partner.order.waitOnMainFor
import com.elsavo.app.v2.SuppliesShopper
import com.elsavo.app.v2.laidOutRows
import com.elsavo.app.v2.latestToast
import com.elsavo.app.v2.tabs.HPTabsFragment
import com.elsavo.app.v2.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentsOptionsActivityV5
import stubserver.SuppliesShop
import stubserver.shop

@RunWith(RobolectricTestRunner::class)
class SuppliesWalletTest {
    private val shopper = SuppliesShopper()

    @After
    fun close() = shopper.close()

    @Test
    fun theWalletShowsItsBalanceAndARechargeGoesToThePaymentKitAndStaysUnpaid() {
        shop(shopper.server).wallets["1"] = mutableListOf(SuppliesShop.WalletEntry("Recharge", 500, "WAL-0", paid = true))
        val home = shopper.openHome()
        val tabs = home.requireActivity().allFragments().filterIsInstance<HPTabsFragment>().single()
        tabs.binding.tabs.getTabAt(tabs.tabs.indexOfFirst { it.type == "WALLET" })!!.select()
        var page: HPWalletFragment? = null
        waitOnMainFor("the wallet") {
            page = home.requireActivity().allFragments().filterIsInstance<HPWalletFragment>().firstOrNull { it.view != null }
            page?.binding?.titleTv?.text?.toString() == "Wallet balance ₹500" &&
                page!!.binding.listRv.laidOutRows().flatMap { it.texts() } == listOf("Recharge", "₹500")
        }
        val wallet = page!!

        wallet.binding.amountEditText.setText("50")
        wallet.binding.primaryCta.performClick()
        waitOnMainFor("the minimum") { wallet.binding.amountError.text.toString() == "Oops! Minimum amount for recharge is ₹ 100" }

        wallet.binding.amountEditText.setText("1000")
        wallet.binding.primaryCta.performClick()
        waitOnMainFor("the kit's options page") { generateSequence { shadowOf(wallet.requireActivity()).nextStartedActivity }.any { it.component?.className == PaymentsOptionsActivityV5::class.java.name } }
        val recharge = shop(shopper.server).wallets["1"]!!.last()
        assertEquals(1000, recharge.amount)

        // The kit's stand-in answers unpaid: the recharge is cancelled and the balance stays.
        wallet.onPaymentFailure(recharge.paymentGuid!!, "The bank did not confirm this payment")
        waitOnMainFor("the recharge dropped") { shop(shopper.server).wallets["1"]!!.size == 1 }
        assertEquals("The bank did not confirm this payment", latestToast())
    }
}
