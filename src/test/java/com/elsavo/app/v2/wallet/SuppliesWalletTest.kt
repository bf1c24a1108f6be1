/*
 * Seeds the stub shop with a paid recharge of 500 for buyer "1", opens the wallet tab, and checks
 * the balance title and the transaction row. It then types an amount below the minimum and expects
 * the inline error rather than a recharge.
 */
package com.elsavo.app.v2.wallet

import com.application.services.partner.order.waitOnMainFor
import com.elsavo.app.v2.SuppliesShopper
import com.elsavo.app.v2.laidOutRows
import com.elsavo.app.v2.texts
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SuppliesShop
import stubserver.shop

@RunWith(RobolectricTestRunner::class)
class SuppliesWalletTest {
    private val shopper = SuppliesShopper()

    @After
    fun close() = shopper.close()

    @Test
    fun theWalletShowsItsBalanceAndTransactionsAndRefusesARechargeUnderTheMinimum() {
        // A single paid entry of 500, so both the balance and the one row read ₹500.
        shop(shopper.server).wallets["1"] = mutableListOf(SuppliesShop.WalletEntry("Recharge", 500, "WAL-0", paid = true))
        val wallet = shopper.openTab("WALLET", HPWalletFragment::class.java)
        waitOnMainFor("the wallet") {
            // Both the title and the row's texts must match at once, since they load
            // asynchronously.
            wallet.binding.titleTv.text.toString() == "Wallet balance ₹500" && wallet.binding.listRv.laidOutRows().flatMap { it.texts() } == listOf("Recharge", "₹500")
        }

        // 50 is below the minimum of 100 that the error message names.
        wallet.binding.amountEditText.setText("50")
        wallet.binding.primaryCta.performClick()
        waitOnMainFor("the minimum") { wallet.binding.amountError.text.toString() == "Oops! Minimum amount for recharge is ₹ 100" }
    }
}
