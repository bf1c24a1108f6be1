/*
 * Renders an order card: it creates a view holder whose nested list holds many row renderers, and
 * binds an OrderItem to it. Binding stores the item on the holder, observes its loading state, and
 * hands the rest of the work to a background coroutine. The row renderers and card listeners built
 * per holder share one action handler, so clicks inside the nested list reach that holder's order
 * and the outer OrderActionListener. The companion names analytics events and routes clicks on
 * bill or charge rows.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.databinding.OrderItemCardMainBinding
import com.application.services.partner.order.ui.OrderActionListener
import com.application.services.partner.order.ui.viewholders.OrderCardViewHolder
import com.application.services.partner.order.ui.viewholders.OrderItemBindCoroutine
import com.application.services.partner.ui.viewrenderers.ChargeVRModel
import com.application.services.partner.ui.viewrenderers.ItemTitleVR
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.snippet.ImageTextSnippetType33VR
import com.application.services.uikit.snippet.ImageVR
import com.application.services.uikit.snippet.InfoVR
import com.application.services.uikit.snippet.TextFlowLayoutVR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.attachListener
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * When orderActionListener is null, dispatched actions and breakup info go nowhere; coroutineScope
 * is handed to every holder created here.
 */
class OrderItemVR(
    val orderActionListener: OrderActionListener? = null,
    val coroutineScope: CoroutineScope,
) :
    ViewRenderer<OrderItem, OrderCardViewHolder>(OrderItem::class.java) {

    init {
        RecyclerView.RecycledViewPool().setMaxRecycledViews(0, 12)
    }

    companion object {

        /**
         * Tracks one event named from actionType, with the category from status, the
         * AppPreferences.getResId() value and orderId as parameters; for example 13 with "READY"
         * gives "bill_details_tap" under "order_flow_ready".
         */
        fun trackEvent(
            actionType: Int,
            status: String?,
            orderId: String,
        ) {
            // Codes not listed here, and null or unlisted statuses below, become empty strings,
            // and the event is still tracked.
            val eaction = when (actionType) {
                8 -> "call_customer_tap"
                9 -> "call_rider_tap"
                14 -> "open_order_support"
                11 -> "customer_location_map_tap"
                12 -> "customer_details_share_tap"
                13 -> "bill_details_tap"
                31 -> "print_kot_tap"
                30 -> "change_rider_tap"
                37 -> "print_order_tap"
                45 -> "order_timeline_detail_tap"
                47 -> "tax_invoice_tap"
                18 -> "order_flow_sidemenu_tap"
                51 -> "live_order_chat_tap"
                else -> ""

            }

            val ecat = when (status) {
                "NEW" -> "new_order_flow"
                "PREPARING" -> "order_flow_preparing"
                "DISPATCHED" -> "order_flow_pickedup"
                "READY" -> "order_flow_ready"
                else -> ""
            }

            AnalyticsEvent2(
                eaction,
                arrayOf(ecat, AppPreferences.getResId(), orderId)
            ).track()
        }

        /**
         * A ChargeVRModel row passes its key to getBreakupInfo, and any other row passes null. If
         * info comes back, it is shown; otherwise action 13 is dispatched for the whole order.
         * When orderActionListener is null, the let yields null, so the fallback branch runs as
         * well.
         */
        fun handleItemClick(
            renderer: OrderItemVR,
            holder: OrderCardViewHolder,
            item: ListItem
        ) {
            // Nothing happens until bindViewHolder has stored an order on the holder.
            val orderItem = holder.orderItem ?: return
            val orderItemViewModel = orderItem.orderItemViewModel
            orderItemViewModel.getBreakupInfo(
                (item as? ChargeVRModel)?.key
            )?.let { breakupInfo ->
                renderer.orderActionListener?.showBreakupInfo(breakupInfo)
            } ?: run {
                renderer.orderActionListener?.dispatchOrderAction(
                    13,
                    holder.getAdapterPosition(), orderItem
                )
                // isBillExpanded is read after the dispatch, and the event is sent only when it is
                // true.
                if (orderItem.isBillExpanded) {
                    trackEvent(13, orderItem.status, orderItem.id)
                }
            }
        }

    }

    /**
     * Only light work runs on the calling thread; OrderItemBindCoroutine does the rest on
     * Dispatchers.Default in the holder's scope.
     */
    override fun bindViewHolder(item: OrderItem, holder: OrderCardViewHolder) {
        val orderItemViewModel = item.orderItemViewModel
        // Loading updates are observed only when the card's root finds a lifecycle owner in its
        // view tree.
        holder.binding?.root?.findViewTreeLifecycleOwner()?.let {
            item.loadingLD.observe(
                it,
                holder.observer
            )
        }
        // Stored before the coroutine starts, so click handlers such as handleItemClick see the
        // order bound last.
        holder.orderItem = item

        val itemView = holder.itemView
        holder.coroutineScope.launch(
            Dispatchers.Default,
            block = OrderItemBindCoroutine(orderItemViewModel, itemView, holder, item, null)
        )
    }

    override fun createViewHolder(parent: ViewGroup): OrderCardViewHolder {
        val binding =
            OrderItemCardMainBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val expandCollapseBinding = binding.overlayView
        val buttonsBinding = binding.viewButtonPanel
        val holder = OrderCardViewHolder(
            binding = binding,
            coroutineScope = coroutineScope,
            orderActionListener = orderActionListener
        )
        // The action handler serves most row renderers and the card click listener, and the rider
        // row handler reuses that listener.
        val orderItemActionHandler = OrderItemActionHandler(holder, this)
        val cardClickListener = OrderCardClickListener(holder, orderItemActionHandler, this)
        val orderLinkHandler = OrderLinkHandler(holder, this)
        val riderRowViewHandler = RiderRowViewHandler(cardClickListener, holder, orderActionListener)

        binding.rvOrderAndCustDetails.run {
            // While this card is nested in the outer list, up to 10 of its rows are prefetched
            // ahead of scrolling.
            layoutManager = LinearLayoutManager(context).apply {
                isItemPrefetchEnabled = true
                initialPrefetchItemCount = 10

            }

            // Renderers given orderItemActionHandler or orderLinkHandler send events back to this
            // holder; the others get the outer listener or none.
            adapter = ListAdapter(
                listOf(
                    RiderRowRenderer(riderRowViewHandler),
                    ItemActionVR(
                        orderItemActionHandler
                    ),
                    SpaceVR(),
                    ItemTitleVR(
                        orderItemActionHandler
                    ),
                    SimpleTextViewVR(orderItemActionHandler),
                    OrderPriceVR(
                        orderItemActionHandler
                    ),
                    InstructionVR(
                        orderLinkHandler
                    ),
                    OrderStatusVR(
                        orderItemActionHandler
                    ),
                    OrderExtraMessageVR(
                        orderItemActionHandler
                    ),
                    OrderMessageVR(),
                    OrderCancelRequestReasonInfoVR(),
                    PaymentVR(orderActionListener),
                    ShareVR(orderActionListener),
                    CardActionVR(orderActionListener),
                    PhotoVR(orderItemActionHandler),
                    ImageVR(orderItemActionHandler),
                    TitleVR(orderItemActionHandler),
                    InfoVR(orderItemActionHandler),
                    TextFlowLayoutVR(),
                    ImageTextSnippetType33VR(orderItemActionHandler),
                )

            )

            // With no animator, changes to nested rows show at once.
            itemAnimator = null
        }


        // A single listener instance handles taps on the whole card and on both panel buttons.
        binding.root.setOnClickListener(cardClickListener)
        buttonsBinding.positiveButton.setOnClickListener(cardClickListener)
        buttonsBinding.negativeButton.setOnClickListener(cardClickListener)

        expandCollapseBinding.root.attachListener(OrderCardTouchListener(binding))

        return holder
    }
}
