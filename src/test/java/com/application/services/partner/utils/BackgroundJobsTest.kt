/*
 * Runs FetchConfigWorker and the home activity's device registration against a StubServer the app
 * is pointed at. Before each test, the sync times in ConfigSyncTimes are reset to 0, and the
 * device test later waits for one of them to become non-zero. runWorker builds WorkerParameters by
 * hand with an inline executor, so doWork runs on the test thread, and it records the result_type
 * of each progress update. The tests check what a successful run saves, which failures end the
 * work or ask for a retry, and that opening the home registers the device.
 */
package com.application.services.partner.utils

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.application.services.partner.AppLauncher
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.work.config.FetchConfigWorker
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The config fetch worker and the device-details upload, run against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {
    private val server = StubServer.start()
    /**
     * Collects the result_type of each progress update in the order the worker reports them.
     */
    private val progress = mutableListOf<String?>()

    @Before
    fun signIn() {
        server.pointAppAt(AppLauncher.app)
        ConfigSyncTimes.resDetails = 0
        ConfigSyncTimes.secondaryConfig = 0
        ConfigSyncTimes.userProfile = 0
        ConfigSyncTimes.deviceDetails = 0
    }

    @After
    fun stop() = server.stop()

    /**
     * Issues a token for the user on the server and stores it, together with the outlet id, under
     * the keys the app reads.
     */
    private fun session(user: String, resId: String) {
        AppPreferences.storeString("access_token", server.sessions.issue(user))
        AppPreferences.storeString("res_id", resId)
    }

    private fun runWorker(attempt: Int = 0): ListenableWorker.Result = runBlocking {
        // Runs each task inline on the calling thread.
        val direct = Executor { it.run() }
        // attempt becomes the run attempt count, which the retry test varies. The factory creates
        // nothing, and the last updater just completes.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), attempt, 0, direct,
            Dispatchers.Default, WorkManagerTaskExecutor(direct), object : WorkerFactory() {
                // Returns null because the worker is constructed directly below rather than
                // through the factory.
                override fun createWorker(c: android.content.Context, name: String, p: WorkerParameters) = null
            },
            { _, _, data -> progress += data.getString("result_type"); SettableFuture.create<Void>().apply { set(null) } },
            { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } },
        )
        FetchConfigWorker(AppLauncher.app, params).doWork()
    }

    @Test
    fun configWorkerSavesTheOutletTheUserAndTheSecondaryConfig() {
        session("1", "101")
        assertEquals(ListenableWorker.Result.success(), runWorker())
        assertEquals("Spice Route", AppPreferences.getRestaurant()?.name)
        assertEquals("1", AppPreferences.getUserId())
        assertEquals("profile/", AppDataStore.getConfig()?.profileMeta?.iconPath)
        // Three progress updates arrive in this order: outlet details, secondary config, user
        // config.
        assertEquals(listOf("res_details", "secondary_config", "user_config"), progress)
    }

    @Test
    fun configWorkerGivesUpOnRefusalsAndRetriesWhenTheServerIsUnreachable() {
        // Signed in, but the outlet belongs to someone else: 403, not retried.
        session("2", "202")
        // User 2 is refused outlet 202 with a 403, and the work fails at once.
        assertEquals(ListenableWorker.Result.failure(), runWorker())
        // Signed out: nothing is retried.
        AppPreferences.storeString("access_token", "")
        // An empty token counts as signed out.
        assertEquals(ListenableWorker.Result.failure(), runWorker())
        // The server is gone: retried on the first four runs only.
        session("1", "101")
        server.stop()
        // Attempt 3 still gets a retry and attempt 4 fails, so only the runs with attempts 0 to 3
        // can be retried.
        assertEquals(ListenableWorker.Result.retry(), runWorker(attempt = 3))
        assertEquals(ListenableWorker.Result.failure(), runWorker(attempt = 4))
    }

    /** The home's start registers this device, under the install's own id, for the outlet it runs. */
    @Test
    fun theHomeRegistersThisDeviceForItsOutlet() {
        session("1", "101")
        // The second value from AppLauncher.open(server) is the intent that starts the activity.
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server).second).setup()
        // The test waits until deviceDetails becomes non-zero, which it takes as the sign that
        // registration finished.
        waitOnMainFor("the device registered") { ConfigSyncTimes.deviceDetails != 0L }
        // Asks the server directly, using the same token header, how many devices outlet 101 has.
        val devices = OkHttpClient().newCall(Request.Builder().url(server.url + "merchant-app/restaurant/devices?res_id=101")
            .header(StubServer.ACCESS_TOKEN_HEADER, AppPreferences.getPreferenceString("access_token")).build()).execute().body!!.string()
        assertTrue(""""device_count":1""" in devices)
        // By this point the install has an app id.
        assertTrue(AppPreferences.getAppId().isNotEmpty())
        home.destroy()
    }
}
