package com.application.services.partner.order.repos

import com.application.services.partner.AppLauncher
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.exception.ServerException
import com.application.services.partner.order.OrderApiPresenter
import com.application.services.partner.utils.AppPreferences
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The order data layer as the order screens reach it (OrderApiPresenter's repo), against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class NewOrdersRepoTest {
    private val server = StubServer.start()
    private lateinit var repo: NewOrdersRepo

    @Before
    fun signIn() {
        server.pointAppAt(AppLauncher.app)
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        AppPreferences.storeString("res_id", "101")
        repo = OrderApiPresenter(AppLauncher.app).ordersRepo
    }

    @After
    fun stop() = server.stop()

    private fun order(id: String): OrderItem = runBlocking { repo.fetchNewOrder(id).getOrThrow().orderItem!! }

    /** The live list holds the outlet's new order; accepting it with a preparation time, then marking it ready, moves it on. */
    @Test
    fun liveOrdersAreListedAndAcceptThenReadyMoveAnOrderOn() = runBlocking {
        val live = repo.getAllActiveOrderIds()
        assertEquals(Resource.ResourceStatus.SUCCESS, live.status)
        assertTrue(live.data!!.orderIds!!.map { it.id }.containsAll(listOf("9001", "9002", "9003")))

        val new = order("9001")
        assertEquals(OrderItem.NEW, new.status)
        new.handoverDetails!!.time = 25
        val accepted = repo.orderActionClicked(3, new, emptyMap()).getOrThrow().orderItem!!
        assertEquals(OrderItem.IN_PREP, accepted.status)
        assertEquals(25, accepted.handoverDetails!!.time)

        val ready = repo.orderActionClicked(19, accepted, emptyMap()).getOrThrow().orderItem!!
        assertEquals(OrderItem.READY, ready.status)
        assertEquals(OrderItem.READY, order("9001").status)
    }

    /** Codes the repo doesn't route fail before any call; a step the order can't take now is refused by the server. */
    @Test
    fun unknownActionCodesAndWrongStepsFail() = runBlocking {
        val scheduled = order("9003")
        val unknown = repo.orderActionClicked(8, scheduled, emptyMap()).exceptionOrNull()
        assertTrue(unknown is IllegalArgumentException)

        val readyTooEarly = repo.orderActionClicked(19, scheduled, emptyMap()).exceptionOrNull()
        assertEquals(409, (readyTooEarly as ServerException).statusCode)
        assertEquals(OrderItem.NEW, order("9003").status)

        val acceptedAsScheduled = repo.orderActionClicked(34, scheduled, emptyMap()).getOrThrow().orderItem!!
        assertEquals(OrderItem.ACCEPTED, acceptedAsScheduled.status)

        val delayed = repo.orderActionClicked(33, order("9002"), mapOf("pickup_delay_mins" to "10")).getOrThrow().orderItem!!
        assertEquals(10, delayed.handoverDetails!!.delayInMins)
    }

    /** With the server gone, the lists come from the ids cached on the last success, with the error, and an order from its last stored copy. */
    @Test
    fun listsAndOrdersFallBackToTheCacheWhenTheServerIsDown() = runBlocking {
        repo.getAllActiveOrderIds()
        assertEquals(1, repo.getOpenIssueOrderIds(hashMapOf()).data!!.numberOfOrders)
        val accepted = repo.orderActionClicked(3, order("9001"), emptyMap()).getOrThrow().orderItem!!
        server.stop()

        val cachedIds = repo.getAllActiveOrderIds()
        assertEquals(Resource.ResourceStatus.ERROR, cachedIds.status)
        assertNotNull(cachedIds.message)
        assertTrue(cachedIds.data!!.orderIds!!.map { it.id }.containsAll(listOf("9001", "9002")))

        val cachedIssues = repo.getOpenIssueOrderIds(hashMapOf())
        assertEquals(Resource.ResourceStatus.ERROR, cachedIssues.status)
        assertEquals(listOf("9004"), cachedIssues.data!!.complaints!!.map { it!!.orderId })

        assertEquals(accepted.status, repo.fetchNewOrder("9001").getOrThrow().orderItem!!.status)
        assertTrue(repo.fetchNewOrder("9005").isFailure)
    }
}
