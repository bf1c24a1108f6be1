package com.application.services.partner.utils

import android.app.Activity

/** Sends the user to this app's system settings page to grant a refused permission. */
object PermissionUtils {
    fun openAppSettings(activity: Activity?) {
        activity?.let { StringUtils.openAppSettings(it) }
    }
}
