/*
 * Every default member either does nothing or hands on to another member; only getActivityContext,
 * showBottomSheet, findOrderItem and refreshSession have no body, so each host must supply those
 * four.
 */
package com.application.services.partner.ui.viewinteractions

import android.content.Context
import androidx.fragment.app.Fragment
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.support.SupportOrderIssueDetail
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * What the order screens ask of the activity that hosts them. The home and epicentre activities
 * each answer a part; the rest keep these defaults.
 */
interface OrderActivityInteraction {
    fun getActivityContext(): Context

    fun showBottomSheet(fragment: BottomSheetDialogFragment)

    /**
     * The result may be null, and getOrderItem passes it on unchanged, so callers of either name
     * get the same order.
     */
    fun findOrderItem(orderId: String): OrderItem?

    fun getOrderItem(orderId: String): OrderItem? = findOrderItem(orderId)

    fun onItemTapped(orderItem: OrderItem) {}

    /**
     * Overriding onItemTapped serves callers of either name; overriding only this one leaves
     * direct onItemTapped calls doing nothing.
     */
    fun onOrderSelected(orderItem: OrderItem) = onItemTapped(orderItem)

    fun onItemSelectedAction(fragment: Fragment?, menuId: Int?, actionId: Int?, deepLink: String?) {}

    fun onItemClick(item: ListItem?, position: Int) {}

    fun onListItemAction(item: ListItem?, position: Int, actionType: String?) {}

    fun onFeedItemSelected(item: ListItem?, type: Int, deeplink: String?) {}

    fun onAerobarClick(item: ListItem?, index: Int) {}

    fun onSettingsAction() {}

    fun refreshSession()

    fun hasMenuTab(): Boolean = false

    fun onOrderIssueSelected(orderIssueDetail: SupportOrderIssueDetail, source: String) {}

    /**
     * Hands on to onOrderIssueSelected, whose default does nothing, so a host that overrides
     * neither ignores the issue.
     */
    fun openSupportFeature(orderIssueDetail: SupportOrderIssueDetail, source: String) =
        onOrderIssueSelected(orderIssueDetail, source)
}
