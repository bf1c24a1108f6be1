/*
 * Helpers for transient popups: one maps a duration label to milliseconds, the other checks that a
 * dialog is still showing in a live activity.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context

import com.zomato.ui.atomiclib.utils.ViewUtils

object SnippetUtils {
    fun durationFor(duration: String?): Long {
        // Matching is exact: "Long" or "MEDIUM" fall to else, giving 2000 ms.
        return when (duration) {
            "Short", "short" -> 1000L
            "long" -> 3000L
            "medium", null -> 2000L
            else -> 2000L
        }
    }

    fun isDialogAlive(dialog: ToastRenderer, context: Context?): Boolean {
        val activity = ViewUtils.getActivityFromContext(context)
        return dialog.isShowing && activity != null && !activity.isDestroyed && !activity.isFinishing
    }
}
