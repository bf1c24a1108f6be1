/*
 * Builds ResOfflineViewModel through ViewModelFactory, waits until its details load, then reads
 * dataEvent and bindingEvent. After an order is rejected through OrdersVM, load() builds a new
 * view model, so the later checks come from a fresh load. The second test points res_id at another
 * outlet before loading, to reach the online state.
 */
package com.application.services.partner.support.screens.resoffline

import androidx.fragment.app.FragmentActivity
import com.application.services.partner.data.Resource
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.support.factories.ViewModelFactory
import com.application.services.partner.ui.viewmodels.RefreshType
import com.application.services.partner.utils.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The why-offline page's data: the reasons the backend finds. */
@RunWith(RobolectricTestRunner::class)
class ResOfflineTest : SignedInSupportTest() {

    private fun load(activity: FragmentActivity): ResOfflineViewModel {
        // create is called on the factory directly, so no ViewModelProvider holds the view model
        // and each load() gives a separate instance.
        val vm = ViewModelFactory(activity).create(ResOfflineViewModel::class.java)
        waitOnMainFor("the page") { vm.resOfflineDetails.value?.status == Resource.ResourceStatus.SUCCESS }
        return vm
    }

    /** Timed-out orders, then a rejection as closed, are why the outlet is offline; a tapped reason goes to ScreenObserver. */
    @Test
    fun reasonsFollowTheOutletsState() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var vm = load(activity)
        // Before any rejection there is a single reason, and onlineAt is null since nothing has
        // set a return time.
        assertEquals(listOf("2 orders were not accepted in time"), vm.dataEvent.value!!.reasons!!.map { it.text })
        assertEquals("outlet_offline", vm.dataEvent.value!!.action!!.ticketCategory)
        assertNull(vm.dataEvent.value!!.onlineAt)
        // bindingEvent is true for this offline outlet and false for the online one in the next
        // test.
        assertEquals(true, vm.bindingEvent.value)

        val orders = OrdersVM.getInstance(activity)
        orders.refreshOrders(RefreshType.PULL_TO_REFRESH)
        waitOnMainFor("the orders") { orders.getOrderById("9001") != null }
        val order = orders.getOrderById("9001")!!
        // This is the return time in epoch seconds, two hours ahead: milliseconds divided by 1000,
        // plus 7200. For example, 5,000,000 ms gives 5,000 + 7,200 = 12,200.
        val back = System.currentTimeMillis() / 1000 + 7200
        // A raw form map with string values. turn_on_time carries back, which is later expected to
        // come out as onlineAt.
        orders.performOrderAction(2, order, 0, mapOf("id" to "9001", "reason_id" to "12", "turn_on_time" to back.toString()))
        waitOnMainFor("the rejection") { order.loadingLD.value?.status == Resource.ResourceStatus.SUCCESS }

        vm = load(activity)
        val data = vm.dataEvent.value!!
        assertEquals("9001", data.orderId)
        assertEquals(back, data.onlineAt)
        // After the rejection, the first reason links to the rejected order's details.
        assertEquals("partner-app://order-details?tabId=9001", data.reasons!!.first().deeplink)
        // The tapped reason is expected on callEvent, equal to the one passed in.
        vm.onTextClicked(data.reasons!!.first())
        assertEquals(data.reasons!!.first(), vm.callEvent.value)
    }

    /** An outlet with nothing keeping it offline is told it is online, with no action and no helpful widget. */
    @Test
    fun outletWithoutReasonIsOnline() {
        // Replaces the outlet id stored by signIn before loading, so the page is loaded for outlet
        // "202".
        AppPreferences.storeString("res_id", "202")
        val vm = load(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        assertEquals("Your outlet is online", vm.dataEvent.value!!.title)
        assertNull(vm.dataEvent.value!!.action)
        assertEquals(false, vm.bindingEvent.value)
    }
}
