package com.elsavo.app.v2.utilities

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The text, or null when it is null or blank. */
fun String?.validOrNull(): String? = this?.takeIf { it.isNotBlank() }

/**
 * Runs the given handlers, in the order before, on, after, with the field's text once it has changed.
 * With a [scope] they run once the text has rested [delay] ms (a newer change restarts the wait).
 */
fun EditText.addTextChangedListener(
    scope: CoroutineScope? = null,
    delay: Long = 0,
    beforeTextChanged: ((Editable) -> Unit)? = null,
    onTextChanged: ((Editable) -> Unit)? = null,
    afterTextChanged: ((Editable) -> Unit)? = null
): TextWatcher {
    val field = this
    val watcher = object : TextWatcher {
        private var pending: Job? = null

        private fun run() {
            val text = field.text ?: return
            beforeTextChanged?.invoke(text)
            onTextChanged?.invoke(text)
            afterTextChanged?.invoke(text)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            if (scope == null) {
                run()
                return
            }
            pending?.cancel()
            pending = scope.launch {
                delay(delay)
                run()
            }
        }
    }
    addTextChangedListener(watcher)
    return watcher
}
