package com.application.services.uikit.permissions

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Checks and asks for a screen's runtime permissions; with none given, writing to shared storage,
 * which downloads need before Android 10.
 */
class PermissionManager(
    private val permissions: Array<String> = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
    private val requestCode: Int = 0,
) {
    /** status: GRANTED when every permission is held, else DENIED. */
    class Result(val status: Int)

    fun check(activity: Activity): Result = Result(
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) GRANTED else DENIED
    )

    fun request(activity: Activity) = ActivityCompat.requestPermissions(activity, permissions, requestCode)

    companion object {
        const val GRANTED = 0
        const val DENIED = 1
    }
}
