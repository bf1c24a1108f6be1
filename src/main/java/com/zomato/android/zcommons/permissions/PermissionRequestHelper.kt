package com.zomato.android.zcommons.permissions

import android.os.Build
import androidx.activity.result.ActivityResultLauncher

/** Asks for read access to the device's media of one kind. */
object PermissionRequestHelper {

    /** From Android 13 each kind of media has its own permission; before it both storage permissions are asked. */
    @JvmStatic
    fun requestPermissions(launcher: ActivityResultLauncher<Array<String>>, mediaType: PermissionMediaType) {
        val permissions = ArrayList<String>()
        if (Build.VERSION.SDK_INT >= 33) {
            if (mediaType == PermissionMediaType.IMAGES || mediaType == PermissionMediaType.IMAGES_AND_VIDEOS) {
                permissions.add("android.permission.READ_MEDIA_IMAGES")
            }
            if (mediaType == PermissionMediaType.VIDEOS || mediaType == PermissionMediaType.IMAGES_AND_VIDEOS) {
                permissions.add("android.permission.READ_MEDIA_VIDEO")
            }
        } else {
            permissions.add("android.permission.READ_EXTERNAL_STORAGE")
            permissions.add("android.permission.WRITE_EXTERNAL_STORAGE")
        }
        launcher.launch(permissions.toTypedArray())
    }
}
