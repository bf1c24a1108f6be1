/*
 * Runs a callback when the keyboard's done action fires, and the imeActionId variant decides
 * whether that event is reported as consumed.
 */
package com.application.services.uikit.utils

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class EditorActionListener(private val callback: () -> Unit, private val imeActionId: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Variant 0 consumes the done action; any other variant lets it pass through.
        when (imeActionId) {
            0 -> if (actionId == EditorInfo.IME_ACTION_DONE) {
                callback()
                return true
            }
            else -> if (actionId == EditorInfo.IME_ACTION_DONE) callback()
        }
        // Returning false leaves the action to the TextView's own default handling.
        return false
    }
}
