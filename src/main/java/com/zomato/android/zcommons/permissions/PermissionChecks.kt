package com.zomato.android.zcommons.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Whether the app holds a permission the kit's screens need. */
object PermissionChecks {
    /** Whether the app may record audio; false without a context. */
    @JvmStatic
    fun checkAudioPermission(context: Context?): Boolean =
        context != null &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
}
