package com.zomato.android.zcommons.permissions

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/** Asks for the device's media on behalf of the kit's screens. */
object PermissionUtils {

    /**
     * Asks for read access to [mediaType] media through [launcher]. With [showRationale] a dialog first says why
     * ([rationaleRes]) and asks on its positive button; without it the system's request comes at once.
     */
    @JvmStatic
    fun requestMediaPermission(
        activity: Activity,
        launcher: ActivityResultLauncher<Array<String>>,
        showRationale: Boolean,
        @StringRes rationaleRes: Int,
        mediaType: PermissionMediaType,
    ) {
        if (!showRationale) {
            PermissionRequestHelper.requestPermissions(launcher, mediaType)
            return
        }
        if (activity.isFinishing || activity.isDestroyed) return
        AlertDialog.Builder(activity)
            .setMessage(rationaleRes)
            .setPositiveButton(android.R.string.ok) { _, _ -> PermissionRequestHelper.requestPermissions(launcher, mediaType) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
