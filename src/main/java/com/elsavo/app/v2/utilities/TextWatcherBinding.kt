package com.elsavo.app.v2.utilities

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/**
 * Watches the field: [onTextChanged] as the text changes, [afterTextChanged] and [onChange] after
 * it changed, and, with a [lifecycleOwner], [onDebouncedTextChanged] once the text has rested
 * [debounceDelay] ms (a newer change restarts the wait).
 */
fun EditText.bindTextWatcher(
    lifecycleOwner: LifecycleOwner? = null,
    debounceDelay: Long = 0L,
    onDebouncedTextChanged: ((String) -> Unit)? = null,
    onTextChanged: ((CharSequence?) -> Unit)? = null,
    afterTextChanged: ((Editable?) -> Unit)? = null,
    onChange: ((String) -> Unit)? = null,
): TextWatcher {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            onTextChanged?.invoke(s)
        }

        override fun afterTextChanged(s: Editable?) {
            afterTextChanged?.invoke(s)
            onChange?.invoke(s?.toString().orEmpty())
        }
    }
    addTextChangedListener(watcher)
    if (onDebouncedTextChanged != null && lifecycleOwner != null) {
        addTextChangedListener(lifecycleOwner.lifecycleScope, debounceDelay, afterTextChanged = { onDebouncedTextChanged(it.toString()) })
    }
    return watcher
}
