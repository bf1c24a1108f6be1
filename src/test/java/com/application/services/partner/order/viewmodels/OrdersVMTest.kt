/*
 * Exercises the activity's orders view model against a stub server: loading the live list,
 * accepting an order, narrowing by status and search, and the pickup-delay steps. Each test points
 * the app at the server and stores a session token for user 2 before the view model's first call.
 * Checks read the view model's live data after waiting on the main looper for the asynchronous
 * loads to finish.
 */
package com.application.services.partner.order.viewmodels

import androidx.fragment.app.FragmentActivity
import com.application.services.partner.AppLauncher
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.ui.viewmodels.RefreshType
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.order.waitOnMainFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class OrdersVMTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own stub server.
     */
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    /** The activity's orders list comes from the server, new orders first; accepting with a time moves the order to preparing. */
    @Test
    fun liveOrdersListAndAcceptMovesAnOrderToPreparing() {
        server.pointAppAt(AppLauncher.app)
        AppPreferences.storeString("access_token", server.sessions.issue("2"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val vm = OrdersVM.getInstance(activity)
        // getInstance and get must return the same object for one activity.
        assertSame(vm, OrdersVM.get(activity))

        vm.refreshOrders(RefreshType.PULL_TO_REFRESH)
        waitOnMainFor("the orders") { vm.orderListItems.value != null }
        // New orders 9001 and 9003 come first, then the preparing orders 9002 and 9005.
        val listed = vm.orderListItems.value!!.map { it as OrderItem }
        assertEquals(listOf("9001", "9003", "9002", "9005"), listed.map { it.id })
        assertEquals(mapOf("NEW" to 2, "PREPARING" to 2), vm.tabCounts.value)

        val order = vm.getOrderById("9001")!!
        // Accepts 9001 with a 30-minute time; the order's own loading live data reports when the
        // server call has finished.
        vm.performOrderAction(3, order, 0, mapOf("delivery_time" to "30"))
        waitOnMainFor("the orders") { order.loadingLD.value?.status == Resource.ResourceStatus.SUCCESS }
        assertEquals(OrderItem.IN_PREP, vm.getOrderById("9001")!!.status)
        assertEquals(30, vm.getOrderById("9001")!!.handoverDetails!!.time)
        // Accepting moves one order across: new goes from 2 to 1, and preparing goes from 2 to 3.
        assertEquals(mapOf("NEW" to 1, "PREPARING" to 3), vm.tabCounts.value)

        // The search is checked without a wait, so it works on the orders already loaded.
        vm.searchOrders("meera")
        assertEquals(listOf("9005"), vm.orderListItems.value!!.map { (it as OrderItem).id })
    }

    /** A status tab narrows the list to its state, together with the search; the tab's first order is found in it. */
    @Test
    fun statusTabNarrowsTheList() {
        server.pointAppAt(AppLauncher.app)
        AppPreferences.storeString("access_token", server.sessions.issue("2"))
        val vm = OrdersVM.getInstance(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        vm.refreshOrders(RefreshType.PULL_TO_REFRESH)
        waitOnMainFor("the orders") { vm.orderListItems.value != null }
        // In the full list, the first preparing order, 9002, sits at index 2 behind the two new
        // ones.
        assertEquals(2, vm.getFirstPositionForStatus(OrderItem.IN_PREP))

        vm.filterOrders(OrderItem.IN_PREP, null)
        assertEquals(listOf("9002", "9005"), vm.listItems.map { (it as OrderItem).id })
        // Positions are counted within the filtered list: 9002 moves to index 0, and a status with
        // no order there gives -1.
        assertEquals(0, vm.getFirstPositionForStatus(OrderItem.IN_PREP))
        assertEquals(-1, vm.getFirstPositionForStatus(OrderItem.NEW))
        // Search applies on top of the status filter and leaves one of the two preparing orders.
        vm.searchOrders("arjun")
        assertEquals(listOf("9002"), vm.listItems.map { (it as OrderItem).id })

        // Clearing both the search and the filter brings back all four orders.
        vm.searchOrders("")
        vm.filterOrders(null, null)
        assertEquals(4, vm.listItems.size)
    }

    /** A preparing order may take up to 20 more minutes: the steps offered shrink as delay is added; a new order may take none. */
    @Test
    fun pickupDelayStepsShrinkAsDelayIsAdded() = runBlocking {
        server.pointAppAt(AppLauncher.app)
        AppPreferences.storeString("access_token", server.sessions.issue("2"))
        val vm = OrdersVM.getInstance(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        // A preparing order with no delay yet is offered steps of 5, 10 and 15 minutes.
        assertEquals(listOf(5, 10, 15), vm.fetchPickupDelay("9002").data!!.timeBuckets)
        // Adds 15 minutes through the repository directly rather than through the view model.
        vm.newOrdersRepo.orderActionClicked(33, vm.newOrdersRepo.fetchNewOrder("9002").getOrThrow().orderItem!!, mapOf("pickup_delay_mins" to "15"))
        // With 15 of the 20 minutes used, only the 5-minute step is left.
        assertEquals(listOf(5), vm.fetchPickupDelay("9002").data!!.timeBuckets)
        // 9001 is still a new order in this test, and asking for its delay steps gives an error.
        assertEquals(Resource.ResourceStatus.ERROR, vm.fetchPickupDelay("9001").status)
    }
}
