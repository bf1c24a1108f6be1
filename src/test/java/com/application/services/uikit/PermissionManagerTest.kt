/*
 * Checks how PermissionManager turns camera permission results and checks into statuses, using a
 * Robolectric activity. manager() builds a new manager on each call, with request code 4098 and
 * the given showSettings flag, so no assertion depends on an earlier one. The handleResult checks
 * cover a foreign request code, a grant, and a denial with and without showSettings. The check
 * tests follow the permission being granted on the shadow application.
 */
package com.application.services.uikit

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import com.application.services.uikit.permissions.PermissionManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionManagerTest {
    /**
     * A fully set-up activity, shared by handleResult and check.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun manager(showSettings: Boolean) = PermissionManager.PermissionRequestBuilder(Manifest.permission.CAMERA).apply {
        requestCode = 4098
        this.showSettings = showSettings
    }.build()

    @Test
    fun resultsAreReadOnlyForTheirOwnRequestCode() {
        val denied = intArrayOf(PackageManager.PERMISSION_DENIED)
        // 4099 is not the builder's 4098, so even a denial comes back as NONE.
        assertEquals(PermissionManager.NONE, manager(true).handleResult(activity, 4099, denied).status)
        assertEquals(PermissionManager.GRANTED, manager(true).handleResult(activity, 4098, intArrayOf(PackageManager.PERMISSION_GRANTED)).status)
        // The system offers no rationale: a denial is final, and only settings can grant it when asked for.
        assertEquals(PermissionManager.BLOCKED, manager(true).handleResult(activity, 4098, denied).status)
        // The same denial without showSettings gives DENIED rather than BLOCKED.
        assertEquals(PermissionManager.DENIED, manager(false).handleResult(activity, 4098, denied).status)
    }

    @Test
    fun checkFollowsTheHeldPermissions() {
        assertEquals(PermissionManager.DENIED, manager(true).check(activity).status)
        // The grant is made on the shadow application, with no request involved; check() then
        // reports GRANTED.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        assertEquals(PermissionManager.GRANTED, manager(true).check(activity).status)
    }
}
