package com.application.services.partner.ui.viewmodels

import com.application.services.partner.data.model.order.BreakupInfo

import com.application.services.partner.data.model.order.Dish
import com.application.services.partner.data.model.order.OrderDelayInfo
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.RiderDetails
import com.application.services.partner.order.viewmodels.DishNameFormatter
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.parseIsoToMillis
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.ResourceUtils2

/** What an order card derives from its order: where it is listed, its delivery and its delay. */
class OrderBreakupViewModel(private val orderItem: OrderItem) {

    /** The delivery mode the server gave the order. */
    val mode: String? get() = orderItem.deliveryMode

    /** An order that has reached an end state belongs to the history, not the live lists. */
    val isHistory: Boolean get() = orderItem.status in HISTORY_STATES

    /** The order's dishes, as its cart lists them. */
    val dishes: List<Dish> get() = orderItem.cart?.items?.dishes.orEmpty().filterNotNull()

    /** The outlet the order is for, as the app stores it. */
    val restaurantName: String? get() = AppPreferences.getRestaurant()?.name

    /** Whether the outlet's own staff deliver the order (not the platform's riders). */
    val isSelfDelivery: Boolean get() = !orderItem.deliveredBy()

    /** Whether the complaint page shows its refund question: the complaint offers a refund. */
    val showRefundGroup: Boolean get() = !orderItem.serviceRecovery?.refundOptions.isNullOrEmpty()

    /** The breakup a charge row of the card opens: the one its order message (tagged [key]) carries. */
    fun getBreakupInfo(key: String?): BreakupInfo? =
        orderItem.textMessages?.firstOrNull { it.msgTag == key }?.keyPairMessages

    /** When the order was placed (ms), for the card header's "placed ... ago"; null when the server gave no time. */
    val orderTimestamp: Long? get() = parseIsoToMillis(orderItem.createdAt)

    /** The card header of a scheduled order, which shows no time since it was placed. */
    val headerText: String get() = ResourceUtils2.getString(R.string.order_card_status_scheduled)

    /** The card header's time line while the order is less than a minute old. */
    val fallbackText: String get() = ResourceUtils2.getString(R.string.order_card_placed_now)

    fun isMacOrderCancellationRequest(): Boolean = orderItem.macData?.isCancellationRequest == true

    /** The delay state the order is in now: the last step of its state machine. */
    fun getOrderDelayInfo(): OrderDelayInfo? = orderItem.delayInfo?.stateMachine?.lastOrNull()

    /** The supporting rider sent for the order (an extra rider the outlet asked for), once one is named. */
    fun getRiderDetails(): RiderDetails? = orderItem.riderDetails?.firstOrNull()

    /** The order is held to a preparation time, and the server says how it went ([OrderItem.pickupMessageType]). */
    val isOnTimeType: Boolean get() = !orderItem.pickupMessageType.isNullOrBlank()

    /** The rider (the support order card's name for [getRiderDetails]). */
    @get:JvmName("riderDetailsValue")
    val riderDetails: RiderDetails? get() = getRiderDetails()

    /** The order's dishes in one line ("2 x Paneer Tikka, 1 x Naan"). */
    val title: String get() = dishes.joinToString(transform = DishNameFormatter)

    /** The order's total as its pages show it ("Total ₹210.00"); null when the cart gives none. */
    val totalText: String? get() = orderItem.cart?.total?.details?.let { "${it.name.orEmpty()} ${it.amount.orEmpty()}" }

    /** When the order was placed ("12:30 PM"), empty when unknown. */
    val subtitle: String
        get() = orderTimestamp?.let { java.text.SimpleDateFormat("hh:mm a", java.util.Locale.getDefault()).format(java.util.Date(it)) }.orEmpty()

    val selfDelivery: Boolean get() = isSelfDelivery

    /** The order's state as its card and pages label it ("Preparing, ready in 20 min"; "Out for delivery" for OUT_FOR_DELIVERY). */
    val stateLabel: String
        get() = when (orderItem.status) {
            OrderItem.NEW -> if (orderItem.isScheduled) headerText else ResourceUtils2.getString(R.string.order_card_status_new)
            OrderItem.IN_PREP -> ResourceUtils2.getStringWithInt(R.string.order_card_status_preparing, orderItem.handoverDetails?.time ?: 0)
            OrderItem.READY -> ResourceUtils2.getString(R.string.order_card_status_ready)
            OrderItem.DISPATCHED -> ResourceUtils2.getString(R.string.order_card_status_dispatched)
            else -> orderItem.status.orEmpty().lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }
        }

    /** The state label's colour: green once delivered, red when it did not go through, blue while under way. */
    val tagColor: Int
        get() = ResourceUtils2.getColor(
            when (orderItem.status) {
                OrderItem.DELIVERED -> R.color.sushi_green_500
                in HISTORY_STATES -> R.color.sushi_red_500
                else -> R.color.sushi_blue_500
            }
        )

    /** Delivery by the platform's riders; none for orders the outlet delivers itself. */
    fun getDeliveryInfo(): DeliveryInfo? =
        if (orderItem.zomatoDelivered) DeliveryInfo(orderItem.riderDetails?.firstOrNull()) else null

    class DeliveryInfo(private val rider: RiderDetails?) {
        fun isDeliveryPersonAssigned(): Boolean = rider?.shouldShow() == true

        fun getDeliveryPersonMobileNumber(): String? = rider?.phone
    }

    private companion object {
        val HISTORY_STATES = setOf(
            OrderItem.DELIVERED, OrderItem.MERCHANT_REJECTED, OrderItem.TIMED_OUT,
            OrderItem.CANCELLED, OrderItem.USER_CANCELLED, OrderItem.RETURNED,
        )
    }
}
