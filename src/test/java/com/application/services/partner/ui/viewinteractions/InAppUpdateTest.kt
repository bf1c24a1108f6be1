/*
 * Drives InAppUpdateManager with the Play FakeAppUpdateManager and checks both its state value and
 * the update-availability preference. Each test sets what the fake offers, starts an update flow
 * against a Robolectric activity, and then idles the main looper before asserting.
 */
package com.application.services.partner.ui.viewinteractions

import android.app.Activity
import android.os.Looper
import com.application.services.partner.AppLauncher
import com.application.services.partner.utils.AppPreferences
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InAppUpdateTest {
    /**
     * The fake is created once per test instance, and its availability is set before the manager
     * starts a flow.
     */
    private val play = FakeAppUpdateManager(AppLauncher.app)
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Results delivered through the main looper are seen only after the looper is idled.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A flexible update is started when Play offers one, and a finished download clears the update flags. */
    @Test
    fun offeredUpdateStartsAndADownloadedOneClearsTheFlags() {
        // 600 is the version code the fake offers as available.
        play.setUpdateAvailable(600, AppUpdateType.FLEXIBLE)
        val manager = InAppUpdateManager(play)
        manager.startFlexibleUpdate(activity, false)
        idle()
        assertEquals(UpdateState.STARTED, manager.state.value)
        assertTrue(AppPreferences.isAppUpdateAvailable())

        // These three calls take the fake through the user's acceptance, the download start and
        // the download's completion. The manager reports DOWNLOADED only after the looper is
        // idled.
        play.userAcceptsUpdate()
        play.downloadStarts()
        play.downloadCompletes()
        idle()
        assertEquals(UpdateState.DOWNLOADED, manager.state.value)
        assertFalse(AppPreferences.isAppUpdateAvailable())
    }

    /** With no update on offer the flow fails at once and the availability flag is cleared. */
    @Test
    fun noUpdateOnOfferFailsTheFlow() {
        play.setUpdateNotAvailable()
        // The flag is set to true first, so that clearing it can be observed.
        AppPreferences.storeBoolean("is_app_update_available", true)
        val manager = InAppUpdateManager(play)
        manager.startImmediateUpdate(activity)
        idle()
        assertEquals(UpdateState.FAILED, manager.state.value)
        assertFalse(AppPreferences.isAppUpdateAvailable())
    }
}
