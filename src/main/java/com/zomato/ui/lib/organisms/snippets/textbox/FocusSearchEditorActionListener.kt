package com.zomato.ui.lib.organisms.snippets.textbox

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * The keyboard's "next" key of a form field: moves the focus to the next field found in the given
 * direction (a View.FOCUS_* constant). Other keys are left to the field.
 */
class FocusSearchEditorActionListener(private val direction: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_NEXT) return false
        val next = v.focusSearch(direction) ?: return false
        return next.requestFocus()
    }
}
