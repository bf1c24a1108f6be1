/*
 * Holds one order as received from the backend and lets it serve as an item in a recycler list
 * that reports its own impression. Gson fills the constructor properties from JSON, while the
 * properties declared in the class body are transient per-instance UI state: two LiveEvents for
 * card actions, a lazily built OrderBreakupViewModel and lazily curated macData. On the first
 * impression the order sends a positional analytics event built from its own fields, that view
 * model, app preferences and device state, then logs a second event named after its status. The
 * companion's strings are the values that `status` and other fields are compared against.
 */
package com.application.services.partner.data.model.order

import android.os.Build
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.analytics.AnalyticsHolder
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.BannerResponse
import com.application.services.partner.ui.viewmodels.MacCuratedData
import com.application.services.partner.ui.viewmodels.OrderBreakupViewModel
import com.application.services.partner.utils.AlertSoundManager
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.LiveEvent
import com.application.services.uikit.utils.recyclerview.data.ImpressionTrackable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Order model, deserialized with Gson and shown as an order card.
 */
data class OrderItem(

    @Expose
    @SerializedName("acceptExpiryTime")
    val acceptExpiryTime: Int = 0,

    @Expose
    @SerializedName("actionedAt")
    val actionedAt: String? = null,

    @Expose
    @SerializedName("cartDetails")
    val cart: Cart? = null,

    @Expose
    @SerializedName("createdAt")
    val createdAt: String? = null,

    @Expose
    @SerializedName("creator")
    val creator: Creator? = null,

    @Expose
    @SerializedName("receiver")
    val receiver: Receiver? = null,

    @Expose
    @SerializedName("deliveryMode")
    val deliveryMode: String? = null,

    @Expose
    @SerializedName("foodOrderReady")
    val foodOrderReady: String? = null,

    @Expose
    @SerializedName("handoverDetails")
    val handoverDetails: HandoverDetails? = null,

    @Expose
    @SerializedName("id")
    val id: String = "",

    @Expose
    @SerializedName("instruction")
    val instruction: Instruction? = null,

    @Expose
    @SerializedName("otp")
    val otp: String? = null,

    @Expose
    @SerializedName("paymentDetails")
    val paymentDetails: PaymentDetails? = null,

    @Expose
    @SerializedName("pickupThresholdTime")
    val pickupThresholdTime: Int = 0,

    @Expose
    @SerializedName("rating")
    val rating: Rating? = null,

    @Expose
    @SerializedName("readyMessage")
    val readyMessage: AppMessage? = null,

    @Expose
    @SerializedName("rejectionDetails")
    val rejectionDetails: RejectionDetails? = null,

    @Expose
    @SerializedName("rejectionInfo")
    val rejectionInfo: List<RejectionInfo>? = null,

    @Expose
    @SerializedName("resId")
    val resId: String? = null,

    @Expose
    @SerializedName("supportingRiderDetails")
    val riderDetails: List<RiderDetails>? = null,

    @Expose
    @SerializedName("state")
    val status: String? = null,

    @Expose
    @SerializedName("nextStates")
    val nextStates: List<String>? = null,

    @Expose
    @SerializedName("isScheduled")
    val isScheduled: Boolean = false,

    @Expose
    @SerializedName("terminalStateMessages")
    val terminalStateMessages: List<AppMessage>? = null,

    @Expose
    @SerializedName("terminalStateMessagesDetailed")
    val terminalStateMessagesDetailed: List<AppMessage>? = null,

    @Expose
    @SerializedName("orderMessages")
    val textMessages: List<TextMessage>? = null,

    @Expose
    @SerializedName("zomatoDelivered")
    val zomatoDelivered: Boolean = false,

    @Expose
    @SerializedName("isIntercityOrder")
    val isIntercityOrder: Boolean = false,

    @Expose
    @SerializedName("orderMessage")
    var orderMessage: AppMessage? = null,

    @Expose
    @SerializedName("returnDetails")
    var returnDetails: ReturnDetails? = null,

    @Expose
    @SerializedName("revision")
    val revision: Int? = null,

    var isBillExpanded: Boolean = false,

    @Expose
    @SerializedName("macDetails")
    val macData: MacData? = null,

    @Expose
    @SerializedName("recoupmentDetails")
    val recoupmentDetails: RecoupmentDetails? = null,

    @Expose
    @SerializedName("serviceRecovery")
    val serviceRecovery: ServiceRecovery? = null,

    @Expose
    @SerializedName("meta")
    val orderMeta: OrderMeta? = null,

    @Expose
    @SerializedName("alert")
    val orderAlert: OrderAlert? = null,

    @Expose
    @SerializedName("updatedAt")
    val updatedAt: String? = null,

    @Expose
    @SerializedName("kptDelayDuration")
    val kptDelayDuration: String? = null,

    /** How the order's preparation went against its promised time: [KPT_ON_TIME], or how late it was ("5 mins"). */
    @Expose
    @SerializedName("pickupMessageType")
    val pickupMessageType: String? = null,

    @Expose
    @SerializedName("delayPenaltyInfo")
    val delayPenaltyInfo: DelayPenaltyInfo? = null,

    @Expose
    @SerializedName("delayInfo")
    val delayInfo: OrderDelayStateMachine? = null,

    @Expose
    @SerializedName("orderActions")
    val orderActions: List<OrderAction>? = null,

    @Expose
    @SerializedName("displayId")
    val orderDisplayId: String? = null,

    @Expose
    @SerializedName("isEligibleForInvoice")
    val isEligibleForInvoice: Boolean? = null,

    @Expose
    @SerializedName("billing_order")
    val billingDetails: BillingDetails? = null,

    @Expose
    @SerializedName("topBannerUrl")
    val topBannerUrl: String? = null,

    @Expose
    @SerializedName("isAdditionalHelpInputRequired")
    val isAdditionalHelpInputRequired: Boolean? = null,

    @Expose
    @SerializedName("shouldShowKptWidget")
    val shouldShowKptWidget: Boolean? = null,

    @Expose
    @SerializedName("kot_print_text")
    val kotPrintText: String? = null,

    @Expose
    @SerializedName("bill_print_text")
    val billPrintText: String? = null,

    @Expose
    @SerializedName(value = "top_banner", alternate = ["topBanner"])
    val topBanner: BannerResponse? = null,

    @Expose
    @SerializedName("show_kot_checklist")
    val showKotCheckList: Boolean = false,

    @Expose
    @SerializedName("live_order_support_deeplink")
    val liveOrderSupportDeeplink: String? = null,

    @Expose
    @SerializedName("blurredView")
    val blurredViewData: BlurredData? = null,
    val enableTouchFeedback: Boolean = true,

    @Expose
    @SerializedName("directRejectionEnabled")
    val directRejectionEnabled: Boolean = false,
) : ListItem, ImpressionTrackable {

    // String values for order states, customer types, payment types and rejection sources,
    // compared directly against raw JSON strings, so each one must match the backend spelling
    // exactly.
    companion object {
        const val NEW = "NEW"
        /**
         * Has the same value as NEW, so a comparison with either constant matches the same string.
         */
        const val NEW_CUSTOMER = "NEW"
        const val REPEAT_CUSTOMER = "REPEAT"
        const val PREMIUM_CUSTOMER = "PREMIUM"
        const val IN_PREP = "PREPARING"
        const val DISPATCHED = "DISPATCHED"
        const val READY = "READY"
        const val OTHER = "UNDEFINED"
        const val ALL = "ALL"
        const val MERCHANT_REJECTED = "MERCHANT_REJECTED"
        const val PAYMENT_TYPE_COD = "COD"
        const val PAYMENT_TYPE_PAID = "PAID"
        const val REJECTED_REASON_BY_USER = "USER"
        const val REJECTED_REASON_BY_ZOMATO = "ZOMATO"
        const val ACCEPTED = "ACCEPTED"
        const val DELIVERED = "DELIVERED"
        const val ARRIVED = "ARRIVED"
        const val RETURN_ACK = "RETURN_ACK"
        const val RETURN_CANCELLED = "RETURN_CANCELLED"
        const val RETURN_INIT = "RETURN_INIT"
        const val RETURNED = "RETURNED"
        const val USER_CANCELLED = "USER_CANCELLED"
        const val CANCELLED = "CANCELLED"
        /**
         * The wire value is spelled without an underscore, and getTrackingEventName matches
         * `status` against this exact string.
         */
        const val TIMED_OUT = "TIMEDOUT"
        /**
         * Date pattern giving a 12-hour time with an AM/PM marker, a vertical bar, then the day of
         * month and the short month name.
         */
        const val PICKUP_TIME_DATE_FORMAT = "h:mm a | dd MMM"
        const val UNDER_REVIEW = "UNDER_REVIEW"
        const val KPT_ON_TIME = "OnTime"
        const val TABLE_NAME = "orders"
        const val ARG_ORDER_ID = "order_id"
    }

    // Declared in the class body, so a data class's equals, hashCode and copy ignore it; a copied
    // or newly parsed order therefore starts untracked and reports its impression again. Being
    // transient also keeps Gson from reading or writing it under its default settings.
    @Transient
    private var isTracked = false

    // Transient like the other body properties, so Gson leaves it out and each order instance gets
    // its own fresh event stream.
    @Transient
    val loadingLD = LiveEvent<Resource<OrderCardActionResult>>()

    // The outcome of each action taken on this order, success or not, once the backend answers.
    @Transient
    val orderActionEvent = LiveEvent<Resource<OrderCardActionResult>>()

    /** The order may be rejected for dishes out of stock without calling the customer first. */
    fun isDirectRejectionEnabled(): Boolean = directRejectionEnabled

    /** Whether the platform's riders deliver the order (its OTP is then handed to the rider). */
    fun deliveredBy(): Boolean = zomatoDelivered

    // The delegate field is marked transient so Gson skips the Lazy holder; the view model is
    // created on first access, receives this order, and is then reused by screenName and
    // trackImpression.
    @delegate:Transient
    val orderItemViewModel by lazy { OrderBreakupViewModel(this) }

    /** How the order reaches the customer (its delivery mode), as the support order card shows it. */
    val deliveryInfo: String? get() = deliveryMode

    // Built once on first access and cached for this instance.
    @delegate:Transient
    val macCuratedData by lazy {
        // Stays null when the response carried no macDetails; otherwise it wraps that data.
        macData?.let { MacCuratedData(it) }
    }

    // Joins id and status, so the same order in a new state gets a different id. For example, id
    // "123" with status "READY" gives "123READY", and a null status is written into the template
    // as "null", giving "123null".
    override fun getStableId(): String {
        return "$id$status".orEmpty()
    }

    // Read on each impression to name the screen the card was seen on.
    val screenName: String
        get() = when {
            // Checked first, so a history order reports the history screen even when its status is
            // "NEW".
            orderItemViewModel.isHistory -> "order_history_screen"
            status == NEW -> "new_orders_screen"
            // Reached only for orders that are neither history nor new.
            orderItemViewModel.isMacOrderCancellationRequest() -> "mac_cancellation_request_screen"
            else -> "order_screen"
        }

    // Returns false once trackImpression has run on this instance.
    override fun shouldTrack(): Boolean {
        return !isTracked
    }

    override fun trackImpression(position: Int) {
        // The flag is set before the events go out, so a failure while sending still counts as
        // tracked and the impression is not retried.
        isTracked = true
        // The arguments are positional, so their order must stay fixed. Nullable values such as
        // status, createdAt or the delay state can be passed as null, and the `?.…toString()`
        // chain yields the text "null" when no delivery info exists. The notification entry is
        // "true" only when the alternate notification setting is on and order notifications are
        // disabled.
        AnalyticsEvent("order_card_impression", arrayOf(
            screenName,
            id,
            status,
            AppPreferences.getResId(),
            orderItemViewModel.mode.toString(),
            AppPreferences.getUserId(),
            AlertSoundManager.ringerSilent.toString(),
            if (AppUtils.isAppIgnoringBatteryOptimizations()) "battery_not_optimised" else "battery_optimised",
            AppUtils.canDrawOverlays(MerchantApp.getInstance()).toString(),
            createdAt,
            orderItemViewModel.getOrderDelayInfo()?.getDelayState(),
            Build.BRAND,
            (AppPreferences.isOrderNotificationsAlter() && AppPreferences.isOrderNotificationsEnabled().not()).toString(),
            AlertSoundManager.getRingVolumePercent().toString(),
            AppPreferences.isRingEnabledSilentMode().toString(),
            orderItemViewModel.getDeliveryInfo()?.isDeliveryPersonAssigned().toString(),
            orderItemViewModel.getDeliveryInfo()?.getDeliveryPersonMobileNumber(),
            topBanner?.uiObject?.title,
        )).send()

        // Sent even when the status has no mapping, in which case the name passed is the empty
        // string.
        AnalyticsHolder.logEvent(
            "order_card_impression",
            getTrackingEventName()
        )
    }

    // Maps only seven states; any other status, such as DELIVERED or CANCELLED, or a null status,
    // falls to the empty string.
    private fun getTrackingEventName(): String {
        return when (status) {
            READY -> "MX_ORDER_READY"
            NEW -> "MX_ORDER_NEW"
            DISPATCHED -> "MX_ORDER_DISPATCHED"
            IN_PREP -> "MX_ORDER_PREPARING"
            // Only MERCHANT_REJECTED maps to the rejected event; USER_CANCELLED and other terminal
            // states get no name.
            MERCHANT_REJECTED -> "MX_ORDER_REJECTED"
            TIMED_OUT -> "MX_ORDER_TIMEDOUT"
            ACCEPTED -> "MX_ORDER_ACCEPTED"
            else -> ""
        }
    }
}
