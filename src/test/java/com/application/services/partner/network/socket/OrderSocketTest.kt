package com.application.services.partner.network.socket

import androidx.lifecycle.Observer
import com.application.services.partner.AppLauncher
import com.application.services.partner.network.AlertEvent
import com.application.services.partner.network.AlertManager
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.AppPreferences
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.subscribersOf

@RunWith(RobolectricTestRunner::class)
class OrderSocketTest {
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    /** The service of a signed-in user's outlet 101, its socket open. */
    private fun connectedService() = run {
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        AppPreferences.storeString("res_id", "101")
        server.pointAppAt(AppLauncher.app)
        Robolectric.buildService(SocketService::class.java).create().also {
            waitOnMainFor("the socket's subscription") { server.subscribersOf("101") > 0 }
            // Posted from the socket's thread right after it subscribes: waited for, not read at once.
            waitOnMainFor("the connected state") { SocketService.socketState.value == SocketService.STATE_CONNECTED }
        }
    }

    /**
     * The home of a signed-in outlet starts the order socket; when another device of the outlet
     * marks an order ready, the socket tells the app, whose alert stream gets the order's update.
     */
    @Test
    fun theHomeStartsTheSocketThatTellsOfAnOrderChangedElsewhere() {
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        AppPreferences.storeString("res_id", "101")
        val (_, toHome) = AppLauncher.open(server)
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java, toHome).setup()
        val started = generateSequence { shadowOf(AppLauncher.app).nextStartedService }
            .first { it.component?.className == SocketService::class.java.name }

        val service = Robolectric.buildService(SocketService::class.java, started).create().startCommand(0, 1)
        waitOnMainFor("the socket's subscription") { server.subscribersOf("101") > 0 }

        val otherDevice = server.sessions.issue("1")
        OkHttpClient().newCall(
            Request.Builder().url(server.url + "merchant-app/orders/action/19")
                .header(StubServer.ACCESS_TOKEN_HEADER, otherDevice)
                .post("""{"id":"9002"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().use { assertEquals(200, it.code) }

        waitOnMainFor("the update") { (AlertManager.alertEvents.value as? AlertEvent.OrderUpdate)?.orderId == "9002" }
        val update = AlertManager.alertEvents.value!!
        assertTrue(update.isRefresh)
        assertFalse(update.isAlert)
        service.destroy()
        home.destroy()
    }

    /** A socket the server drops is lost (state 3, which the order page reads): the app is told it, and the service opens it again at once. */
    @Test
    fun aDroppedSocketIsLostAndOpenedAgain() {
        val service = connectedService()
        val states = mutableListOf<Int>()
        val record = Observer<Int> { states += it }
        SocketService.socketState.observeForever(record)
        server.stop()
        waitOnMainFor("the loss and a new attempt") {
            val lost = states.indexOf(SocketService.STATE_DISCONNECTED)
            lost >= 0 && SocketService.STATE_CONNECTING in states.drop(lost + 1)
        }
        SocketService.socketState.removeObserver(record)
        service.destroy()
    }

    /** After an outlet switch the socket is the new outlet's: an order of that outlet changed elsewhere reaches the app. */
    @Test
    fun aSwitchedOutletIsToldOfItsOwnOrders() {
        val service = connectedService()
        AppPreferences.storeString("res_id", "202")
        service.startCommand(0, 2)
        waitOnMainFor("the new outlet's subscription") { server.subscribersOf("202") > 0 }
        waitOnMainFor("the old outlet's socket closed") { server.subscribersOf("101") == 0 }

        OkHttpClient().newCall(
            Request.Builder().url(server.url + "merchant-app/orders/action/3")
                .header(StubServer.ACCESS_TOKEN_HEADER, server.sessions.issue("1"))
                .post("""{"id":"9101"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().use { assertEquals(200, it.code) }

        waitOnMainFor("the update") { (AlertManager.alertEvents.value as? AlertEvent.OrderUpdate)?.orderId == "9101" }
        service.destroy()
    }

    /** Without a picked outlet there is nothing to be told of: the service stops itself. */
    @Test
    fun withoutAnOutletTheServiceStops() {
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        AppPreferences.storeString("res_id", "")
        server.pointAppAt(AppLauncher.app)
        val service = Robolectric.buildService(SocketService::class.java).create().get()
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
