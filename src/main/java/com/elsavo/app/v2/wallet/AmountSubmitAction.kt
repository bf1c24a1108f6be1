/*
 * Turns the typed amount into a recharge order request, skipping blank or non-numeric text so the
 * view model only gets parsed doubles.
 */
package com.elsavo.app.v2.wallet

class AmountSubmitAction(private val activity: WalletActivityV2) : () -> Unit {
    override fun invoke() {
      if (activity.binding.amountEditText.text.toString().trim().isNotBlank()) {
        activity.binding.amountEditText.text.toString().trim().toDoubleOrNull()?.let {
          activity.viewModel.walletRechargeOrder(it)
        }
      }
    }
  }
