/*
 * Drives TroubleShootViewModel directly, with a repository built on a Retrofit service while the
 * app points at the stub server. Before each test the state is seeded with one action row for the
 * send_test_notification code. A test stores a session, runs sendTestNotification to completion,
 * then simulates the notification's receipt and reads the single ActionItem row. State is written
 * through state and read back through stateFlow.
 */
package com.application.services.partner.screens.troubleshoot

import android.os.Looper
import com.application.services.partner.AppLauncher
import com.application.services.partner.screens.troubleshoot.details.TroubleshootApi
import com.application.services.partner.screens.troubleshoot.details.TroubleshootDetailsRepository
import com.application.services.partner.ui.viewrenderers.ActionItem
import com.application.services.partner.utils.AppPreferences
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The troubleshooting list's test notification: the backend is asked to send it, and its receipt marks the row. */
@RunWith(RobolectricTestRunner::class)
class TestNotificationTest {
    private val server = StubServer.start()
    /**
     * Rebuilt before each test, so no row or error carries over between tests.
     */
    private lateinit var model: TroubleShootViewModel

    @Before
    fun open() {
        server.pointAppAt(AppLauncher.app)
        model = TroubleShootViewModel(TroubleshootDetailsRepository(RetrofitHelper.createService(TroubleshootApi::class.java, "Zomato-Android-Merchant")))
        // The row is built with the info icon as its action data and placed in the state before
        // any send, so later assertions compare against this initial title.
        val rows = model.buildTroubleShootItems("Send a test notification", actionData = model.infoIcon, code = "send_test_notification")
        model.state.update { it.copy(uiList = rows) }
    }

    @After
    fun stop() = server.stop()

    /**
     * Both the token issued for this user and the outlet id go into AppPreferences before the
     * request is made.
     */
    private fun session(user: String, resId: String) {
        AppPreferences.storeString("access_token", server.sessions.issue(user))
        AppPreferences.storeString("res_id", resId)
    }

    /**
     * single() throws unless exactly one ActionItem is in the list, so every read also checks the
     * row count.
     */
    private fun row() = model.stateFlow.value.uiList.filterIsInstance<ActionItem>().single()

    /**
     * The main looper is drained after the callback, so updates posted to it land before the
     * assertions.
     */
    private fun receive() {
        model.onTestNotificationReceived()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aSentNotificationIsMarkedReceivedOnce() {
        session("1", "101")
        // runBlocking returns only after the suspend call finishes, so the request's outcome is
        // already in the state before the receipt.
        runBlocking { model.sendTestNotification() }
        receive()
        assertEquals("Test notification received", row().title?.displayText)
        // assertSame checks identity: the badge must be the model's own successIcon instance.
        assertSame(model.successIcon, row().badgeData)
        assertEquals(null, model.stateFlow.value.errorMessage)
    }

    @Test
    fun aRefusedRequestShowsTheErrorAndIgnoresReceipts() {
        session("2", "202")   // an outlet this user doesn't run
        runBlocking { model.sendTestNotification() }
        // take() is called on the error message, and its result must be non-null.
        assertNotNull(model.stateFlow.value.errorMessage?.take())
        assertSame(model.errorIcon, row().badgeData)
        // A receipt after the refusal must leave the title as it was built.
        receive()
        assertEquals("Send a test notification", row().title?.displayText)
    }
}
