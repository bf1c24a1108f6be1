package com.application.services.partner.ui.fragments

import android.text.Editable
import android.text.TextWatcher

/** The debug screen's markdown field: its check button is on only while the field holds text. */
class InputTextWatcher(private val fragment: DebugFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.binding.buttonCheckData.isEnabled = !s.isNullOrBlank()
    }
}
