/*
 * Feeds hand-built SplitInstallSessionState updates through StateUpdateListener into
 * SplitFeatureManager and reads installStatusLiveData after each one. manager.status is the
 * session being followed and pendingFeatures holds the modules asked for. Updates are idled one at
 * a time, so each LiveData value can be checked in turn.
 */
package com.application.services.partner.utils.dynamicfeatures

import com.application.services.partner.AppLauncher
import com.application.services.partner.utils.dynamicfeatures.FeatureInstallManager.FeatureInstallState
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** How the on-demand module install reports its session to the placeholder screen. */
@RunWith(RobolectricTestRunner::class)
class SplitInstallStateTest {

    @Test
    fun onlyTheOwnSessionIsFollowedAndAFailureKeepsTheModulesForTheNextRequest() {
        val manager = SplitFeatureManager.getInstance(AppLauncher.app)
        // The manager follows session 7; updates for any other session id must be ignored.
        manager.status = 7
        manager.pendingFeatures = listOf("zmfeatureorder")
        val listener = StateUpdateListener(manager)
        fun update(session: Int, status: Int, downloaded: Long = 0) {
            // Total bytes are fixed at 1200, and downloaded varies per call. Idling delivers the
            // LiveData value the listener posts.
            listener.onStateUpdate(SplitInstallSessionState.create(session, status, 0, downloaded, 1200, listOf("zmfeatureorder"), emptyList()))
            ShadowLooper.idleMainLooper()
        }

        val before = manager.installStatusLiveData.value
        update(8, SplitInstallSessionStatus.DOWNLOADING, 300)
        // Session 8 is not followed, so the LiveData keeps the very same value object.
        assertSame(before, manager.installStatusLiveData.value)
        update(7, SplitInstallSessionStatus.DOWNLOADING, 300)
        // Progress is the downloaded share in percent: 300 / 1200 = 25.
        assertEquals(25, (manager.installStatusLiveData.value as FeatureInstallState.DownloadingState).progress)

        update(7, SplitInstallSessionStatus.FAILED)
        assertTrue(manager.installStatusLiveData.value is FeatureInstallState.FailedState)
        // A failure keeps pendingFeatures, so the next request can install the same modules.
        assertEquals(listOf("zmfeatureorder"), manager.pendingFeatures)

        update(7, SplitInstallSessionStatus.INSTALLED)
        assertEquals(listOf("zmfeatureorder"), manager.installStatusLiveData.value!!.featureIds)
        // INSTALLED reports the module ids and empties the pending list.
        assertEquals(emptyList<String>(), manager.pendingFeatures)
    }
}
