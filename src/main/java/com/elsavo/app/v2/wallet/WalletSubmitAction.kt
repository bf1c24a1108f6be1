/*
 * When invoked, it places a recharge order for the typed amount, skipping blank text and text that
 * does not parse as a number.
 */
package com.elsavo.app.v2.wallet

import kotlin.jvm.internal.Lambda

class WalletSubmitAction(@JvmField val fragment: HPWalletFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val amount = fragment.binding.amountEditText.text.toString().trim()
        if (amount.isNotBlank()) amount.toDoubleOrNull()?.let { fragment.viewModel.walletRechargeOrder(it) }
    }
}
