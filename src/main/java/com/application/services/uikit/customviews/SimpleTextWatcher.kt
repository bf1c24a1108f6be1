/*
 * Adapts TextWatcher to one callback that gets the whole current text as a String on each change;
 * the other two hooks do nothing.
 */
package com.application.services.uikit.customviews

import android.text.Editable
import android.text.TextWatcher

class SimpleTextWatcher(private val callback: (String) -> Unit) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        callback(s.toString())
    }
}
