/*
 * Ties the escalation letter's submit button to the text field it is attached to, and re-evaluates
 * the button after every edit.
 */
package com.application.services.partner.support.screens.escalation

import android.text.Editable
import android.text.TextWatcher
import com.application.services.partner.support.databinding.BottomsheetEscalationLetterBinding

internal class ButtonEnablingTextWatcher(private val binding: BottomsheetEscalationLetterBinding) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        // Empty or null text disables the button, and any character enables it.
        binding.btnSubmit.isEnabled = editable != null && editable.isNotEmpty()
    }
}
