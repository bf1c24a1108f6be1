package com.zomato.ui.lib.molecules

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.zomato.ui.lib.utils.hideKeyboard

/**
 * A merged editor-action listener: only the case the form's text box sets is written.
 * 1: the keyboard's "done" key closes the keyboard and leaves the field; other keys are left to it.
 */
class EditorActionHandler(private val target: EditText, private val id: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (id) {
            1 -> {
                if (actionId != EditorInfo.IME_ACTION_DONE) return false
                hideKeyboard(target.context, target)
                target.clearFocus()
                true
            }
            else -> false
        }
    }
}
