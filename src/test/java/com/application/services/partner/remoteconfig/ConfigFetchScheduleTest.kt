/*
 * Checks that the home schedules the hourly remote-config fetch as unique work when it is brought
 * back after being stopped, and that coming back twice leaves a single entry. The session and
 * outlet are stored before the launcher builds the intent. The work is looked up through the app's
 * work manager.
 */
package com.application.services.partner.remoteconfig

import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.application.services.partner.AppLauncher
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import java.util.concurrent.TimeUnit

/** The home, come back to in an outlet's session, schedules the hourly remote-config fetch once. */
@RunWith(RobolectricTestRunner::class)
class ConfigFetchScheduleTest {
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun theHomeSchedulesTheHourlyConfigFetchWhenComeBackTo() {
        // A session for user 1 and outlet 101 are stored before launch, so the home starts signed
        // in.
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        AppPreferences.storeString("res_id", "101")
        val (_, toHome) = AppLauncher.open(server)
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java, toHome).setup()
        val work = WorkManager.getInstance(AppLauncher.app)
        // Right after the first setup, nothing is scheduled under that unique name.
        assertEquals(emptyList<WorkInfo>(), work.getWorkInfosForUniqueWork("firebase_config_fetch").get())

        // Each pause, stop, restart and resume cycle brings the home back; doing it twice checks
        // that the unique work is not queued twice.
        home.pause().stop().restart().resume()
        home.pause().stop().restart().resume()
        // single fails if the name holds no entry or more than one.
        val scheduled = work.getWorkInfosForUniqueWork("firebase_config_fetch").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.state)
        // One hour in milliseconds, which is 3,600,000.
        assertEquals(TimeUnit.HOURS.toMillis(1), scheduled.periodicityInfo!!.repeatIntervalMillis)
        // The home is taken down here because the class has no after-hook for it.
        home.pause().stop().destroy()
    }
}
