/*
 * Loads the live orders through OrdersVM, builds SupportRejectOrderViewModel on order "9001" to
 * read its penalty text, and then sends rejections through reject(). reject() builds the form
 * through the view model's OrderRejectRequest side. It then waits on the order's loadingLD, so
 * each call returns a settled Resource. Before the repeat rejection, the order is read again from
 * OrdersVM.
 */
package com.application.services.partner.support.screens.order

import androidx.fragment.app.FragmentActivity
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.viewmodels.OrderRejectRequest
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.support.screens.order.rejectorder.SupportRejectOrderViewModel
import com.application.services.partner.ui.viewmodels.RefreshType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The support reject-order sheet's path: its view model
 * tells what rejecting costs, and its reject button sends the rejection form through OrdersVM.
 */
@RunWith(RobolectricTestRunner::class)
class SupportRejectOrderTest : SignedInSupportTest() {

    private fun reject(vm: OrdersVM, order: OrderItem, reasonId: Int): Resource<*> {
        // The cast to OrderRejectRequest throws if OrdersVM does not implement it, so the form
        // builder is reached only through that interface.
        vm.updateOrderStatus(2, order, 0, (vm as OrderRejectRequest).create(order.id, reasonId, emptyList(), true))
        // A null or LOADING status keeps the wait going, so either SUCCESS or ERROR ends it.
        waitOnMainFor("the rejection") { order.loadingLD.value?.status.let { it != null && it != Resource.ResourceStatus.LOADING } }
        return order.loadingLD.value!!
    }

    /** A new order is rejected once, for a reason offered; the sheet names the order's value as the cost. */
    @Test
    fun newOrderIsRejectedOnceForAReasonOffered() {
        val vm = OrdersVM.getInstance(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        vm.refreshOrders(RefreshType.PULL_TO_REFRESH)
        waitOnMainFor("the orders") { vm.getOrderById("9001") != null }
        val order = vm.getOrderById("9001")!!

        val sheetVm = SupportRejectOrderViewModel().apply { setOrderItem(order) }
        assertEquals("Rejecting this order costs you ₹330.00", sheetVm.penaltyText)

        // Reason 108 comes back as ERROR and reason 2 as SUCCESS on the same order, so a refused
        // reason leaves the order still rejectable.
        assertEquals(Resource.ResourceStatus.ERROR, reject(vm, order, 108).status)
        assertEquals(Resource.ResourceStatus.SUCCESS, reject(vm, order, 2).status)
        assertEquals(OrderItem.MERCHANT_REJECTED, vm.getOrderById("9001")!!.status)
        // Re-read from OrdersVM so the repeat uses the order as it now stands; this second
        // rejection is expected to fail.
        val again = reject(vm, vm.getOrderById("9001")!!, 2)
        assertEquals(Resource.ResourceStatus.ERROR, again.status)
    }
}
