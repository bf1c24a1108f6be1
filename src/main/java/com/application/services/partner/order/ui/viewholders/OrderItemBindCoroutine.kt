/*
 * Builds an order card's list rows in a fixed top-to-bottom order from the order and its breakup
 * view model, then switches to the main thread to hand them to the card's adapter and set the
 * action buttons. Building runs on whatever dispatcher launched the coroutine. The holder may be
 * rebound while that happens, so the result is applied only when the holder still points at the
 * same order object. The row ids come from the order id plus fixed keys or indexes.
 */
package com.application.services.partner.order.ui.viewholders

import android.view.View
import androidx.core.view.isVisible
import com.application.services.partner.data.model.order.AppMessageType
import com.application.services.partner.data.model.order.OrderExtraMessage
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.OrderItemWithInstAndPrice
import com.application.services.partner.data.model.order.RiderRowData
import com.application.services.partner.order.databinding.OrderItemCardMainBinding
import com.application.services.partner.order.ui.viewrenderers.CancelRequestInfoData
import com.application.services.partner.order.ui.viewrenderers.CardActionRowData
import com.application.services.partner.order.ui.viewrenderers.InstructionRowData
import com.application.services.partner.order.ui.viewrenderers.OrderCardClickListener
import com.application.services.partner.order.ui.viewrenderers.OrderMessageData
import com.application.services.partner.order.ui.viewrenderers.OrderStatusData
import com.application.services.partner.order.ui.viewrenderers.PaymentRowData
import com.application.services.partner.order.ui.viewrenderers.PhotoRowData
import com.application.services.partner.order.ui.viewrenderers.ShareRowData
import com.application.services.partner.ui.viewmodels.OrderBreakupViewModel
import com.application.services.partner.ui.viewrenderers.ChargeVRModel
import com.application.services.partner.ui.viewrenderers.ItemTitleData
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.snippet.InfoData
import com.application.services.uikit.snippet.TextFlowLayoutData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Binds an order to its card (OrderItemVR launches it off the main thread): the card's rows are built from
 * [item] and [viewModel] (customer, status, cancellation request, message, instructions, dishes, the bill's
 * lines while the bill is open (`isBillExpanded`, which a tap on the card's rows toggles) and its total,
 * payment, what's next, the order's end-state messages, its banner, sharing the customer's details when the
 * outlet delivers; its actions: its own staff, the kitchen ticket's and bill's print, its timeline), then, on the main thread and only while [holder] still shows [item], handed to the
 * card's list, with its buttons for the order's next step.
 */
class OrderItemBindCoroutine(
    private val viewModel: OrderBreakupViewModel,
    private val itemView: View,
    private val holder: OrderCardViewHolder,
    private val item: OrderItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The coroutine's scope is not used. Rows are built first, and only setting the views happens
     * inside withContext(Dispatchers.Main).
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val rows = buildRows()
        withContext(Dispatchers.Main) {
            // The check compares references, not equality. A recycled holder that now shows
            // another order, or a newer copy of the same order, keeps its own rows rather than
            // this stale list.
            if (holder.orderItem !== item) return@withContext
            // Only the main card binding has the rows list and the button panel. With any other
            // binding, nothing is applied.
            val binding = holder.binding as? OrderItemCardMainBinding ?: return@withContext
            (binding.rvOrderAndCustDetails.adapter as? ListAdapter)?.setData(rows)
            bindButtons(binding.viewButtonPanel)
        }
    }

    private fun buildRows(): List<ListItem> {
        val id = item.id
        val context = itemView.context
        val rows = ArrayList<ListItem>()
        // The customer title is added only when the creator has a name. The subtitle may be null.
        item.creator?.name?.let { rows.add(ItemTitleData(id, it, item.creator.subtitle)) }
        rows.add(OrderStatusData(id, viewModel.stateLabel))
        // The rider row is added only when details exist and say they should be shown.
        viewModel.getRiderDetails()?.takeIf { it.shouldShow() }?.let { rows.add(RiderRowData(item, it)) }
        if (viewModel.isMacOrderCancellationRequest()) {
            rows.add(CancelRequestInfoData(id, context.getString(R.string.order_card_cancel_requested)))
        }
        item.orderMessage?.takeIf { !it.text.isNullOrBlank() }?.let { rows.add(OrderMessageData(id, it)) }
        item.instruction?.text?.takeIf { it.isNotBlank() }?.let {
            rows.add(OrderExtraMessage(TextData(context.getString(R.string.order_card_instructions)), it, false))
        }
        viewModel.dishes.mapTo(rows) { OrderItemWithInstAndPrice(it) }
        // Bill lines appear only while the bill is expanded. Nulls are filtered out before
        // indexing, so the index counts only non-null charges. For example, [a, null, b without
        // details, c] gives the ids charge_0 and charge_2.
        item.cart?.takeIf { item.isBillExpanded }?.let { cart ->
            cart.charges.orEmpty().filterNotNull().forEachIndexed { index, charge ->
                charge.details?.let { rows.add(ChargeVRModel("charge_$index", it.name, it.amount)) }
            }
            // The server's tax name is used when present, otherwise the local "taxes" label.
            cart.taxes?.details?.let { rows.add(ChargeVRModel("taxes", it.name ?: context.getString(R.string.order_card_taxes), it.amount)) }
        }
        // The total is shown whether or not the bill is expanded, so a collapsed card still shows
        // it.
        item.cart?.let { cart ->
            cart.total?.details?.let { rows.add(ChargeVRModel("total", it.name ?: context.getString(R.string.order_card_total), it.amount)) }
        }
        // Cash on delivery uses the cash label, and any other payment type uses the paid label.
        // Either way the amount is the format argument.
        item.paymentDetails?.amount?.let { amount ->
            val label = if (item.paymentDetails.type == OrderItem.PAYMENT_TYPE_COD) R.string.order_card_cash else R.string.order_card_paid
            rows.add(PaymentRowData(item, context.getString(label, amount)))
        }
        item.readyMessage?.text?.takeIf { it.isNotBlank() }?.let {
            rows.add(InstructionRowData(id, it, item.liveOrderSupportDeeplink))
        }
        // Each detailed message gets its own row, with ids such as "42_info_0" and "42_info_1" for
        // order 42, coloured by message type.
        item.terminalStateMessagesDetailed.orEmpty().forEachIndexed { index, message ->
            rows.add(InfoData("${id}_info_$index", TextData(message.text, textColor = AppMessageType.getTextColor(message.type))))
        }
        // Messages without text are dropped. The rest share one flow row, which is added only when
        // at least one message is left.
        item.terminalStateMessages.orEmpty().mapNotNull { message ->
            message.text?.let { TextData(it, textColor = AppMessageType.getTextColor(message.type)) }
        }.takeIf { it.isNotEmpty() }?.let { rows.add(TextFlowLayoutData("${id}_states", it)) }
        item.topBannerUrl?.takeIf { it.isNotBlank() }?.let { rows.add(PhotoRowData(id, it)) }
        // Sharing the customer's details appears only for live self-delivered orders, not in
        // history.
        if (viewModel.isSelfDelivery && !viewModel.isHistory) rows.add(ShareRowData(item))
        // Staff, kitchen ticket and bill actions appear only while the order is in preparation or
        // ready. The staff action needs self-delivery too.
        if (item.status == OrderItem.IN_PREP || item.status == OrderItem.READY) {
            if (viewModel.isSelfDelivery) rows.add(CardActionRowData(item, 30, context.getString(R.string.order_card_assign_staff)))
            rows.add(CardActionRowData(item, 31, context.getString(R.string.order_card_print_kot)))
            rows.add(CardActionRowData(item, 37, context.getString(R.string.order_card_print_bill)))
        }
        // The timeline action is always the last row, whatever the order's status.
        rows.add(CardActionRowData(item, 45, context.getString(R.string.order_card_timeline)))
        return rows
    }

    /** The positive button for the order's next step (accept, mark ready); reject beside it for a new order. */
    private fun bindButtons(buttons: OrderItemCardMainBinding.ButtonPanel) {
        // A null action hides both the positive button and the whole panel.
        val action = OrderCardClickListener.primaryAction(item)
        buttons.positiveButton.isVisible = action != null
        // When primaryAction returns 19, the button reads "mark ready". Any other non-null action
        // reads "accept".
        buttons.positiveButton.setText(if (action == 19) R.string.order_card_mark_ready else R.string.order_card_accept)
        buttons.negativeButton.isVisible = item.status == OrderItem.NEW
        buttons.negativeButton.setText(R.string.reject)
        buttons.root.isVisible = action != null
    }
}
