package com.application.services.uikit.permissions

import android.Manifest
import android.os.Build

object PermissionUtils {
    /** Downloads read shared storage from Android 10 on, and write to it before. */
    fun getStoragePermission() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Manifest.permission.READ_EXTERNAL_STORAGE else Manifest.permission.WRITE_EXTERNAL_STORAGE
}
