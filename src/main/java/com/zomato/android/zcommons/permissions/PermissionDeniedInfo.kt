package com.zomato.android.zcommons.permissions

import android.app.Activity
import androidx.core.app.ActivityCompat

/**
 * Permissions a screen asked for and was refused ([permissions]), the colour its dialogs use, and whether they
 * are refused for good: the system shows no rationale for any of them any more ("don't ask again").
 */
class PermissionDeniedInfo(val permissions: Array<String>, val color: Int, activity: Activity) {
    val permanentlyDenied: Boolean = permissions.none { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
}
