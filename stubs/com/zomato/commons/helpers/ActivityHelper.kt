/*
 * Stand-in for the in-house commons kit (com.zomato.commons), which no registry serves: activity helpers.
 */
package com.zomato.commons.helpers

import android.app.Activity
import com.application.services.partner.utils.GsonProvider

object ActivityHelper {
    /** Finishes [activity] and every activity below it in its task. */
    @JvmStatic
    fun finishAll(activity: Activity) = activity.finishAffinity()

    /** Hides the soft keyboard in [activity]. */
    @JvmStatic
    fun hideKeyboard(activity: Activity) = GsonProvider.hideKeyboard(activity, null)
}
