/*
 * Runs NotificationsVM against a StubServer over real Retrofit and checks the settings rows it
 * builds and the updates it sends. answer observes a LiveData and polls the main looper until a
 * Resource arrives that is not loading. switches turns the settings into a map from each switch's
 * key to its checked state. The test reads the settings, changes two of them, reads them again,
 * and then sends an unknown key to exercise the error path.
 */
package com.application.services.partner.ui.viewmodels

import android.os.Looper
import androidx.lifecycle.LiveData
import com.application.services.partner.AppLauncher
import com.application.services.partner.data.Resource
import com.application.services.partner.data.repos.NotificationsRepo
import com.application.services.partner.network.NotificationsAPI
import com.application.services.partner.ui.viewrenderers.SwitchVR
import com.application.services.partner.utils.AppPreferences
import com.zomato.commons.network.retrofit.RetrofitHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The notification settings' rows come from the outlet's settings on the server, and a switch changes them there. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {
    /**
     * A new server starts for each test instance and is stopped after each test.
     */
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    private fun <T> answer(data: LiveData<Resource<T>>): Resource<T> {
        // An empty observer keeps the LiveData active, so its source starts producing values.
        data.observeForever { }
        // Polls for up to ten seconds, idling the main looper each round so posted values land,
        // and then fails with an AssertionError.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // Results that are still loading are skipped, and the first success or error is
            // returned.
            data.value?.takeIf { it.status != Resource.Status.LOADING }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no answer from the server")
    }

    private fun switches(model: NotificationsVM) =
        answer(model.getNotificationSettings()).data!!.filterIsInstance<SwitchVR>().associate { (it.data ?: it.compoundButtonCheckId) to it.isChecked }

    @Test
    fun serverSettingsBecomeSwitchesAndASwitchChangesThem() {
        server.pointAppAt(AppLauncher.app)
        // The session and outlet id are stored before the model is built, so its requests carry
        // them.
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        AppPreferences.storeString("res_id", "101")
        // This is set to true to show that loading the settings replaces it with the server's
        // value.
        AppPreferences.storeBoolean("is_auto_print_kot_enabled", true)
        val model = NotificationsVM(NotificationsRepo(RetrofitHelper.createService(NotificationsAPI::class.java, "Zomato-Android-Merchant")))

        // The order alerts by their count, then the outlet's switches; the server's values are kept on the phone.
        val before = switches(model)
        assertEquals(true, before[1])
        assertEquals(false, before[2])
        assertEquals(true, before["rating.push.enabled"])
        assertFalse(AppPreferences.isAutoPrintKotEnabled())
        assertEquals(false, before["order_acceptance.email.enabled"])

        assertEquals(Resource.Status.SUCCESS, answer(model.updatePreference("rating.push.enabled", false)).status)
        // After this update, the row keyed 2 reads as checked.
        assertEquals(Resource.Status.SUCCESS, answer(model.updateCommConfig(0, true, 7, 2, null)).status)
        val after = switches(model)
        assertEquals(false, after["rating.push.enabled"])
        assertEquals(true, after[2])
        // Turning off rating.push.enabled also stores false under rating_notifications_enabled.
        // The default of true passed here would fail the check if nothing had been stored.
        assertFalse(AppPreferences.getPreferenceBoolean("rating_notifications_enabled", true))

        // The server's refusal reaches the screen with its message.
        val refused = answer(model.updatePreference("no.such.setting", true))
        assertEquals(Resource.Status.ERROR, refused.status)
        // The server's error text is passed through unchanged as the Resource message.
        assertEquals("Unknown setting", refused.message)
    }
}
