/*
 * Tests WalletVM's amount checks directly, with no screen. The limits are set on the view model,
 * then a typed amount or a recharge is run, and the LiveData it posts to is read. A maximum of 0
 * means no upper limit, and a recharge outside the limits sets an error message naming the limit
 * it broke.
 */
package com.elsavo.app.v2.wallet

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The wallet recharge's amount limits, as the wallet's model checks a typed amount and a recharge. */
@RunWith(RobolectricTestRunner::class)
class WalletAmountRulesTest {
    /**
     * Built on the application context alone; JUnit makes a new test instance, and so a new view
     * model, for each case.
     */
    private val viewModel = WalletVM(ApplicationProvider.getApplicationContext<Application>())

    @Test
    fun anAmountBelowTheLeastIsInvalidAndAZeroUpperLimitMeansNone() {
        viewModel.minAmount = 100.0
        // With the maximum at 0, the 5000 below passes, so 0 is read as no upper limit, not as a
        // ceiling of 0.
        viewModel.maxAmount = 0.0
        // 50 is under the minimum of 100, so amountValidEvent becomes false; the value is read at
        // once, so it is posted synchronously.
        viewModel.validateAmount(50.0)
        assertEquals(false, viewModel.amountValidEvent.value)
        viewModel.validateAmount(5000.0)
        assertEquals(true, viewModel.amountValidEvent.value)
    }

    @Test
    fun aRechargeOutsideTheLimitsIsRefusedWithTheLimitShown() {
        viewModel.minAmount = 100.0
        viewModel.maxAmount = 1000.0
        // 1500 is over 1000, so the maximum's message is set, with the limit shown without
        // decimals.
        viewModel.walletRechargeOrder(1500.0)
        assertEquals("Oops! Maximum amount for recharge is \u20B9 1000", viewModel.rechargeErrorEvent.value)
        // 99 is under 100, which replaces the previous error with the minimum's message.
        viewModel.walletRechargeOrder(99.0)
        assertEquals("Oops! Minimum amount for recharge is \u20B9 100", viewModel.rechargeErrorEvent.value)
    }
}
