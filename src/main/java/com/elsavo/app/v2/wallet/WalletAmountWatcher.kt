/*
 * After every edit, hides the previous amount error, then either sends the parsed amount to the
 * view model for validation or disables submit.
 */
package com.elsavo.app.v2.wallet

import android.text.Editable
import android.view.View

class WalletAmountWatcher(private val activity: WalletActivityV2) : android.text.TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
      // Cleared first so an old message never stays next to new text; validation can show it
      // again.
      activity.binding.amountErrorText.visibility = View.GONE
      // Blank, whitespace-only or non-numeric text skips validation and only disables submit.
      val amount = s.toString().trim().toDoubleOrNull()
      if (amount != null)
        activity.viewModel.validateAmount(amount)
      else
        activity.binding.submitButton.isEnabled = false
    }
  }
