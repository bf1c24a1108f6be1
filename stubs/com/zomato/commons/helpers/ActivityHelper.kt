/*
 * Stand-in for the in-house commons kit (com.zomato.commons), which no registry serves: activity helpers.
 */
package com.zomato.commons.helpers

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object ActivityHelper {
    /** Finishes [activity] and every activity below it in its task. */
    @JvmStatic
    fun finishAll(activity: Activity) = activity.finishAffinity()

    /** Hides the soft keyboard from the view that has focus in [activity], if any. */
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val focused = activity.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(focused.windowToken, 0)
    }
}
