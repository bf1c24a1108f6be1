package com.elsavo.app.v2.beans

import com.application.services.partner.utils.GsonProvider
import com.elsavo.app.hpuikit.molecule.HPOrderStatusView
import com.elsavo.app.hpuikit.molecule.HPPaymentStatusView
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/** One tab of the order details page as the server sends it: its [type] and its data, read by [tabData]. */
class OrderDetailsTab(
    @SerializedName("Type") private val type: String? = null,
    @SerializedName("Data") private val data: JsonElement? = null,
) {
    /** The tab's data for its type; null for a type the page has no data class for. */
    fun tabData(): OrderDetailsTabData? = when (type) {
        "SUMMARY" -> OrderDetailsTabData.SummaryTabData(
            data?.let { GsonProvider.getGson().fromJson(it, OrderDetailsSummaryResponse::class.java) }
        )
        "ISSUES" -> OrderDetailsTabData.IssuesTabData(
            data?.let { GsonProvider.getGson().fromJson(it, OrderDetailsIssuesResponse::class.java) }
        )
        else -> null
    }
}

/** The data of an order details tab, by the tab's type. */
sealed class OrderDetailsTabData {

    /** The summary tab: the order's summary [response]. */
    class SummaryTabData(val response: OrderDetailsSummaryResponse?) : OrderDetailsTabData()

    /** The issues tab: the order's issue tickets [response]. */
    class IssuesTabData(val response: OrderDetailsIssuesResponse?) : OrderDetailsTabData()
}

/** The issues tab's tickets raised on the order. */
class OrderDetailsIssuesResponse(
    @SerializedName("IssueDetails") val issueDetails: List<IssueDetail>? = null,
)

/**
 * The order summary: its delivery or return status, the page's redirect tags, refunds, rating, prices, payment,
 * status, invoice, discounts, wallet amount and payment button's text, chat and cancellation blocks.
 */
class OrderDetailsSummaryResponse(
    @SerializedName("ReturnStatusV2") private val returnStatusV2: ReturnStatusV2? = null,
    @SerializedName("DeliveryStatus") private val deliveryStatus: DeliveryStatusInfo? = null,
    @SerializedName("RedirectBlocks") private val redirectBlocks: List<RedirectBlock>? = null,
    @SerializedName("RefundInfo") private val refundInfo: RefundInfo? = null,
    @SerializedName("RefundDetailsV2") private val refundDetailsV2: RefundDetailsV2? = null,
    @SerializedName("RatingSubmitted") private val ratingSubmitted: Boolean? = null,
    @SerializedName("OrderRating") private val orderRating: OrderRating? = null,
    @SerializedName("HeaderText") private val headerText: String? = null,
    @SerializedName("OrderDate") private val orderDate: String? = null,
    @SerializedName("TotalAmount") private val totalAmount: Double? = null,
    @SerializedName("PricingDetails") private val pricingDetails: List<PricingDetails>? = null,
    @SerializedName("PaymentDetails") private val paymentDetails: SummaryPaymentDetails? = null,
    @SerializedName("StatusInfo") private val statusInfo: StatusInfo? = null,
    @SerializedName("Invoice") private val invoice: String? = null,
    @SerializedName("DiscountCount") private val discountCount: Int? = null,
    @SerializedName("WalletAmount") private val walletAmount: Double? = null,
    @SerializedName("CtaText") private val ctaText: String? = null,
    @SerializedName("ChatDetails") private val chatDetails: ChatDetails? = null,
    @SerializedName("CancelInfo") private val cancelInfo: OrderCancelInfo? = null,
) {
    fun returnStatusV2(): ReturnStatusV2? = returnStatusV2
    fun deliveryStatus(): DeliveryStatusInfo? = deliveryStatus
    fun redirectBlocks(): List<RedirectBlock>? = redirectBlocks
    fun refundInfo(): RefundInfo? = refundInfo
    fun refundDetailsV2(): RefundDetailsV2? = refundDetailsV2
    fun ratingSubmitted(): Boolean? = ratingSubmitted
    fun orderRating(): OrderRating? = orderRating
    fun headerText(): String? = headerText
    fun orderDate(): String? = orderDate
    fun totalAmount(): Double? = totalAmount
    fun pricingDetails(): List<PricingDetails>? = pricingDetails
    fun paymentDetails(): SummaryPaymentDetails? = paymentDetails

    /** The order's and its payment's status; an order sent without one has neither. */
    fun statusInfo(): StatusInfo = statusInfo ?: StatusInfo()
    fun invoice(): String? = invoice
    fun discountCount(): Int? = discountCount
    fun walletAmount(): Double? = walletAmount
    fun ctaText(): String? = ctaText
    fun chatDetails(): ChatDetails? = chatDetails
    fun cancelInfo(): OrderCancelInfo? = cancelInfo

    /** The order's refund: its summary and the link to its details. */
    class RefundInfo(
        @SerializedName("Summary") private val summary: RefundSummary? = null,
        @SerializedName("Link") private val link: String? = null,
    ) {
        fun summary(): RefundSummary? = summary
        fun link(): String? = link
    }

    /** A refund's title, subtitle, date and amount. */
    class RefundSummary(
        @SerializedName("Title") private val title: String? = null,
        @SerializedName("Subtitle") private val subtitle: String? = null,
        @SerializedName("Date") private val date: String? = null,
        @SerializedName("Amount") private val amount: String? = null,
    ) {
        fun title(): String? = title
        fun subtitle(): String? = subtitle
        fun date(): String? = date
        fun amount(): String? = amount
    }

    /** The refunds' totals: refunded, ordered and saved. */
    class RefundDetailsV2(
        @SerializedName("RefundedAmount") private val refundedAmount: String? = null,
        @SerializedName("OrderedAmount") private val orderedAmount: String? = null,
        @SerializedName("Savings") private val savings: String? = null,
    ) {
        fun refundedAmount(): String? = refundedAmount
        fun orderedAmount(): String? = orderedAmount
        fun savings(): String? = savings
    }

    /** The order's rating. */
    class OrderRating(@SerializedName("Score") private val score: Int? = null) {
        fun score(): Int? = score
    }

    /** The payment block: a row per payment mode, its tag line and the payment's status. */
    class SummaryPaymentDetails(
        @SerializedName("Info") private val info: List<HPOrderDetailsInteractor.PaymentModeRow>? = null,
        @SerializedName("TagLine") private val tagLine: String? = null,
        @SerializedName("Status") private val status: String? = null,
    ) {
        fun info(): List<HPOrderDetailsInteractor.PaymentModeRow>? = info
        fun tagLine(): String? = tagLine
        fun status(): String? = status
    }

    /** The order's status and its payment's, as the server names them. */
    class StatusInfo(
        @SerializedName("OrderStatus") private val orderStatus: String? = null,
        @SerializedName("PaymentStatus") private val paymentStatus: String? = null,
    ) {
        fun orderStatus(): HPOrderStatusView.OrderStatus? = HPOrderStatusView.OrderStatus.from(orderStatus)

        fun paymentStatus(): HPPaymentStatusView.PaymentStatus? = when (paymentStatus) {
            "PAID" -> HPPaymentStatusView.PaymentStatus.PAID()
            "PARTIAL_PAID" -> HPPaymentStatusView.PaymentStatus.PARTIAL_PAID()
            "PENDING" -> HPPaymentStatusView.PaymentStatus.PENDING()
            "INITIATED" -> HPPaymentStatusView.PaymentStatus.INITIATED()
            "PROCESSING" -> HPPaymentStatusView.PaymentStatus.PROCESSING()
            else -> null
        }
    }
}

/** A return's status: its title, subtitle and message. */
class ReturnStatusV2(
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Subtitle") val subtitle: String? = null,
    @SerializedName("Message") val message: String? = null,
)
