/*
 * Hides the amount error on every edit, then sends the typed amount to the view model for
 * validation, or disables the submit button when the field is blank.
 */
package com.elsavo.app.v2.wallet

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class AmountTextWatcher(@JvmField val fragment: HPWalletFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        fragment.binding.amountError.visibility = View.GONE
        if (s.toString().trim().isNotBlank()) {
            // Text that is not blank but is not a number, such as "12a", is validated as 0.0
            // instead of being skipped.
            val amount = s.toString().toDoubleOrNull() ?: 0.0
            fragment.viewModel.validateAmount(amount)
        } else {
            fragment.binding.submitButton.isEnabled = false
        }
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
