package com.zomato.ui.lib.snippets

/**
 * A merged runnable: only the case the phone number field posts is written.
 * 1: the field's input takes focus.
 */
class PhoneFocusRunnable(private val target: Any, private val id: Int) : Runnable {
    override fun run() {
        when (id) {
            1 -> (target as PhoneNumberSnippet).inputField.editText.requestFocus()
        }
    }
}
