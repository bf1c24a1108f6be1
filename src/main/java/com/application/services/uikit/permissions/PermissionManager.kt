package com.application.services.uikit.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Checks and asks for a screen's runtime permissions; with none given, writing to shared storage,
 * which downloads need before Android 10. Every answer is a [Result] whose status is one of
 * GRANTED, DENIED (ask again, after a rationale), BLOCKED (only the app settings can grant it),
 * PARTIAL (only user-selected photos) or NONE (another request's result, or a request was sent).
 */
class PermissionManager(
    private val permissions: Array<String> = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
    private val requestCode: Int = 0,
    /** checkAndRequest answers DENIED instead of asking when the system wants a rationale shown first. */
    private val showRationale: Boolean = false,
    /** handleResult answers BLOCKED instead of DENIED when the system will not ask again. */
    private val showSettings: Boolean = false,
) {
    class PermissionRequestBuilder(private vararg val permissions: String) {
        var requestCode = 0
        var showRationale = false
        var showSettings = false

        fun build() = PermissionManager(arrayOf(*permissions), requestCode, showRationale, showSettings)
    }

    class Result(val status: Int)

    private fun isGranted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun isGranted(context: Context) = permissions.all { isGranted(context, it) }

    fun isGranted(fragment: Fragment) = fragment.context?.let { isGranted(it) } == true

    /** From Android 14 the user may grant photo access for selected items only. */
    fun isPartialAccessGranted(fragment: Fragment) = fragment.context?.let { isPartialAccessGranted(it) } == true

    fun check(activity: Activity) = Result(if (isGranted(activity)) GRANTED else DENIED)

    fun check(fragment: Fragment) = Result(if (isGranted(fragment)) GRANTED else DENIED)

    fun request(activity: Activity) = ActivityCompat.requestPermissions(activity, permissions, requestCode)

    @Suppress("DEPRECATION")
    fun request(fragment: Fragment) = fragment.requestPermissions(permissions, requestCode)

    /** GRANTED when held; DENIED when a rationale is to be shown first; else asks and answers NONE. */
    fun checkAndRequest(fragment: Fragment): Result {
        if (isGranted(fragment)) return Result(GRANTED)
        val activity = fragment.activity ?: return Result(NONE)
        if (showRationale && permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }) {
            return Result(DENIED)
        }
        request(fragment)
        return Result(NONE)
    }

    fun handleResult(fragment: Fragment, requestCode: Int, grantResults: IntArray): Result {
        val activity = fragment.activity ?: return Result(NONE)
        return handleResult(activity, requestCode, grantResults)
    }

    fun handleResult(activity: Activity, requestCode: Int, grantResults: IntArray): Result {
        if (requestCode != this.requestCode || grantResults.isEmpty()) return Result(NONE)
        if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) return Result(GRANTED)
        if (isPartialAccessGranted(activity)) return Result(PARTIAL)
        val askAgain = permissions.any { !isGranted(activity, it) && ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
        return Result(if (askAgain || !showSettings) DENIED else BLOCKED)
    }

    private fun isPartialAccessGranted(context: Context) = Build.VERSION.SDK_INT >= 34 &&
        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED in permissions &&
        isGranted(context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)

    companion object {
        const val NONE = -1
        const val GRANTED = 0
        const val DENIED = 1
        const val BLOCKED = 2
        const val PARTIAL = 3
    }
}
