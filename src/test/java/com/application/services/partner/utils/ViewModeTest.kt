/*
 * Drives ViewModeHelper.switchViewMode with a mode string, a host activity and an optional feature
 * manager. The stored mode in AppPreferences, the started activity and whether the host finishes
 * are then checked. The feature manager is a reflection proxy that answers true to isInstalled and
 * null to any other call.
 */
package com.application.services.partner.utils

import androidx.appcompat.app.AppCompatActivity
import com.application.services.partner.AppLauncher
import com.application.services.partner.utils.dynamicfeatures.FeatureInstallManager
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The change-user-view-mode link's switch: another role's home, the partner tabs again, or nothing. */
@RunWith(RobolectricTestRunner::class)
class ViewModeTest {
    private val app = AppLauncher.app
    /**
     * A fresh, set-up activity per call, so each switch has its own started-activity queue and
     * finishing flag.
     */
    private fun host() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** A feature manager with every module installed (the app's own one is process-wide). */
    private val installed = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeatureInstallManager::class.java)) { _, method, _ ->
        if (method.name == "isInstalled") true else null
    } as FeatureInstallManager

    @Test
    fun anotherModeOpensItsHomeAndMerchantReopensTheApp() {
        val first = host()
        // With every module reported installed, OUTLET_MANAGER stores the mode, starts
        // EpicentreActivity and finishes the caller.
        ViewModeHelper.switchViewMode(first, "OUTLET_MANAGER", installed)
        assertEquals("OUTLET_MANAGER", AppPreferences.getUserViewMode())
        assertEquals("com.application.services.partner.epicentre.EpicentreActivity", shadowOf(first).nextStartedActivity.component?.className)
        assertTrue(first.isFinishing)

        val second = host()
        // MERCHANT is switched with a null feature manager, and the test expects the switch to
        // work without one.
        ViewModeHelper.switchViewMode(second, "MERCHANT", null)
        assertEquals("MERCHANT", AppPreferences.getUserViewMode())
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component
        // The relaunch is started from the application, so it is read from the app's shadow rather
        // than from the activity's.
        assertEquals(launcher, shadowOf(app).nextStartedActivity.component)
    }

    @Test
    fun aLinkWithoutModeChangesNothing() {
        val activity = host()
        ViewModeHelper.switchViewMode(activity, null, null)
        // A null mode leaves the stored mode at MERCHANT, starts nothing and keeps the activity
        // open.
        assertEquals("MERCHANT", AppPreferences.getUserViewMode())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }
}
