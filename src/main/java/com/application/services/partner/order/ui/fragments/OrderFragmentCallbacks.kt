package com.application.services.partner.order.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.PickupDelayResponse
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.support.SupportOrderIssueDetail
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * What the orders tab does for the screens and sheets it opens over its cards (order details, the
 * order message and KOT sheets): find, print and move orders along, open sheets and pages. Back
 * reaches it as a [ViewInteractionListener].
 */
interface OrderFragmentCallbacks : ViewInteractionListener {
    fun findOrderItem(orderId: String): OrderItem?
    fun provideOrdersVM(): OrdersVM?
    fun onOrderClicked(orderItem: OrderItem)
    fun onOrderItemUpdated(orderItem: OrderItem)
    fun onOrderMovedToPreparing(position: Int, orderId: String?)
    fun onMarkOrderReady(position: Int, orderId: String?)
    fun onConfirmReadyTap(position: Int, orderId: String?)
    fun onCancelReadyTap(orderId: String?)
    fun getPickupDelayDetails(orderId: String): LiveData<Resource<PickupDelayResponse>>?
    fun printOrder(orderItem: OrderItem, source: String?)
    fun showAutoPrintKOTDialog(orderItem: OrderItem, sourceScreen: String)
    fun showKOTCheckListFragment(orderItem: OrderItem)
    fun downloadInstructionImage(item: OrderItem, url: String?)
    fun onCarouselAction(
        action: Int,
        orderIndex: Int,
        detailIndex: Int,
        breakupIndex: Int,
        orderId: String?,
        currentStatus: String?,
        objectId: String?
    )
    fun openOrderIssue(orderIssueDetail: SupportOrderIssueDetail, source: String)
    fun showBottomSheet(fragment: BottomSheetDialogFragment)
    /** Opens [fragment] over the tabs; a null animation or tag keeps the host's default. */
    fun openFragment(fragment: Fragment, enterAnim: Int? = null, exitAnim: Int? = null, tag: String? = null)
    fun onStatusToggleCancelled()
    fun onResStatusUpdated()
}
