package com.elsavo.app.hpuikit.utilities

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** The supplies module's view helpers. */
object ViewUtils2 {

    /** Closes the soft keyboard that [view]'s window shows. */
    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
