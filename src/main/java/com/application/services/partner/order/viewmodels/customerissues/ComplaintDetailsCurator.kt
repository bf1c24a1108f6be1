package com.application.services.partner.order.viewmodels.customerissues

import android.content.Context
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.viewmodels.DishNameFormatter
import com.application.services.partner.order.ui.viewrenderers.OrderCardData
import com.application.services.partner.ui.viewrenderers.RowContent
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.CoroutineScope

/**
 * The complaint page's rows for an order: the complaint (its title, its status message, the dishes it names), then
 * the order card, open as the page last left it.
 */
class ComplaintDetailsCurator {

    fun curate(context: Context, orderCardExpanded: Boolean, orderItem: OrderItem, scope: CoroutineScope): List<ListItem> {
        val issue = orderItem.serviceRecovery?.customerIssue
        val rows = mutableListOf<ListItem>()
        (issue?.issueTitle ?: issue?.title)?.let { rows += RowContent(title = it, fontWeight = 600) }
        issue?.status?.statusMessage?.text?.let { rows += RowContent(text = it) }
        issue?.dishes.orEmpty().filterNotNull().forEach { rows += RowContent(text = DishNameFormatter(it).toString()) }
        rows += SpaceVRModel()
        rows += OrderCardData(orderItem, orderCardExpanded)
        return rows
    }
}
