package com.elsavo.app.v2.orderdetails

import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.ChatDetails
import com.elsavo.app.v2.beans.DeliveryStatusInfo
import com.elsavo.app.v2.beans.IssueDetail
import com.elsavo.app.v2.beans.Mode
import com.elsavo.app.v2.beans.OrderCancelInfo
import com.elsavo.app.v2.beans.OrderDetailsSummaryResponse
import com.elsavo.app.v2.beans.OrderDetailsTab
import com.elsavo.app.v2.beans.OrderDetailsTabData
import com.elsavo.app.v2.beans.PricingDetails
import com.elsavo.app.v2.beans.Reason
import com.elsavo.app.v2.beans.RedirectBlock
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpreportissuesticketitem.HPReportIssuesTicketItemWidgetConfig
import com.google.gson.JsonElement
import kotlinx.coroutines.CoroutineScope

/**
 * The order details pages' state (the order the page was opened for, its ordered items, the report-issue items
 * and the ticket open) and the blocks each page's observers draw.
 */
class HPOrderDetailsInteractor(scope: CoroutineScope? = null) : BaseHPInteractor(scope) {

    /** The order (and ticket, if any) the page was opened for; the ticket id is cleared once its page opened. */
    var orderDetailArgInfo: OrderDetailArgInfo? = null

    /** The order's ordered items. */
    var orderedItemDetails: OrderedItemDetails? = null

    /** The items an issue can be reported for, and the one picked. */
    var reportIssueItems: List<ReportIssueItemInfo>? = null
    var selectedItemKey: String? = null

    /** The ticket row whose details page is open. */
    var ticketConfig: HPWidgetConfig? = null

    class OrderDetailArgInfo(val orderId: String? = null, var ticketId: String? = null)

    /** An ordered item, named by its id. */
    class OrderedItem(@com.google.gson.annotations.SerializedName("Id") val id: String? = null)

    class OrderedItemDetails(
        @com.google.gson.annotations.SerializedName("Items") val items: List<OrderedItem>? = null,
        @com.google.gson.annotations.SerializedName("Tabs") private val tabs: List<OrderDetailsTab>? = null,
    ) {
        /** The page's tabs as the server sent them. */
        fun tabs(): List<OrderDetailsTab>? = tabs
    }

    /** An item an issue can be reported for: its key, the details its page shows and the reason picked for it. */
    class ReportIssueItemInfo(val key: String? = null, val details: JsonElement? = null) {
        var reason: Reason? = null
    }

    /** The reason picked on the item page, until the item's issue is saved. */
    var selectedReason: Reason? = null
        private set

    /** Picks [reason] for the item being reported (the only one picked). */
    fun selectReason(reason: Reason) {
        selectedReason?.isSelected = false
        reason.isSelected = true
        selectedReason = reason
    }

    /** Saves the picked reason on the item being reported ([selectedItemKey]) and ends that item's page. */
    fun submitReportIssue() {
        findReportIssueItem(selectedItemKey, reportIssueItems)?.reason = selectedReason
        selectedReason = null
        selectedItemKey = null
    }

    class OrderDetailsBottomCTA(val primaryCta: CTA? = null, val secondaryCta: CTA? = null)

    class OrderDetailDeliveryInfo(val widgets: List<HPWidgetConfig>? = null, val chatDetails: ChatDetails? = null)

    /** The issues tab: with an issue raised its titles, issue rows and footer; without one, the items to report. */
    class OrderIssuesInfo(
        val isIssueRaised: Boolean = false,
        val refundNotEligibleTitle: CTA? = null,
        val refundNotEligibleSubtitle: CTA? = null,
        val title1: CTA? = null,
        val title2: CTA? = null,
        val title3: CTA? = null,
        val title5: CTA? = null,
        val title6: CTA? = null,
        val issueWidgets: List<HPWidgetConfig>? = null,
        val itemWidgets: List<HPWidgetConfig>? = null,
        val footerText: String? = null,
        val chatDetails: ChatDetails? = null,
        val action: CTAAction? = null,
        val issueAction: CTAAction? = null,
    )

    class ReportIssueInfo(
        val headerText: CTA? = null,
        val subHeaderText: CTA? = null,
        val subHeaderRightText: CTA? = null,
        val info: CTA? = null,
        val header: CTA? = null,
        val issueWidgets: List<HPWidgetConfig>? = null,
        val itemWidgets: List<HPWidgetConfig>? = null,
        val action: CTAAction? = null,
    )

    class ReportIssueSummaryInfo(
        val headerText: CTA? = null,
        val subHeaderText: CTA? = null,
        val itemsCount: CTA? = null,
        val totalPrice: CTA? = null,
        val dismissCta: CTA? = null,
        val nextCta: CTA? = null,
        val items: List<HPWidgetConfig>? = null,
        val widgets: List<HPWidgetConfig>? = null,
    )

    /** A ticket's page: the issue, the order's refund status, the refund modes, items and feedback rows. */
    class IssueTicketDetailsInfo(
        val issueDetail: IssueDetail? = null,
        val orderStatusInfo: OrderStatusInfo? = null,
        val refundModes: List<Mode>? = null,
        val isRefundReasonEmpty: Boolean? = null,
        val items: List<HPWidgetConfig>? = null,
        val feedbackWidgets: List<HPWidgetConfig>? = null,
    )

    class OrderStatusInfo(val showRefundStatus: Boolean? = null, val title: CTA? = null, val subtitle: CTA? = null)

    /** The summary tab's blocks; each is null when the order has none. */
    class OrderDetailsSummaryInfo(
        val response: OrderDetailsSummaryResponse? = null,
        val deliveryStatusInfo: OrderDetailsSummaryDeliveryStatusInfo? = null,
        val orderInfo: OrderStatusInfo? = null,
        val redirectionTagInfo: OrderDetailsSummaryRedirectionTagInfo? = null,
        val refundInfo: OrderDetailsSummaryRefundInfo? = null,
        val refundV2Info: OrderDetailsSummaryRefundV2Info? = null,
        val ratingInfo: OrderDetailsSummaryRatingInfo? = null,
        val priceDetailsInfo: OrderDetailsSummaryPriceDetailsInfo? = null,
        val paymentDetailsInfo: OrderDetailsSummaryPaymentDetailsInfo? = null,
        val paymentCtaInfo: OrderDetailsSummaryPaymentCTAInfo? = null,
        val chatDetails: ChatDetails? = null,
        val cancelInfo: OrderCancelInfo? = null,
        val invoiceCta: CTA? = null,
        val reorder: CTA? = null,
        val totalValueSaved: CTA? = null,
    )

    class OrderDetailsSummaryRedirectionTagInfo(val blocks: List<RedirectBlock>? = null)

    /** A return's status ([isRefund]: title, subtitle, image) or the delivery's ([statusInfo]). */
    class OrderDetailsSummaryDeliveryStatusInfo(
        val isRefund: Boolean? = null,
        val title: String? = null,
        val subtitle: String? = null,
        val imageUrl: String? = null,
        val statusInfo: DeliveryStatusInfo? = null,
        val message: String? = null,
    )

    class OrderDetailsSummaryRefundInfo(
        val title: CTA? = null,
        val actionCta: CTA? = null,
        val actionDeeplink: String? = null,
        val instances: List<RefundInstance>? = null,
        val nudge: CTA? = null,
    ) {
        /** The refund's subtitle, date and amount, when the summary gives them. */
        var subtitle: CTA? = null
        var date: String? = null
        var amount: String? = null

        /** A summary's refund: [title], [subtitle], its details' [actionCta], [date] and [amount]. */
        constructor(title: CTA?, subtitle: CTA?, actionCta: CTA?, date: String?, amount: String?) : this(title, actionCta) {
            this.subtitle = subtitle
            this.date = date
            this.amount = amount
        }
    }

    /** One refund: its title and the modes it went to. */
    class RefundInstance(val title: String? = null, val modes: List<Mode>? = null)

    class OrderDetailsSummaryRefundV2Info(
        val title: CTA? = null,
        val downloadCta: CTA? = null,
        val refundedAmount: String? = null,
        val orderedAmount: String? = null,
        val savings: String? = null,
        val creditNoteUrl: String? = null,
    )

    class OrderDetailsSummaryRatingInfo(
        val title: CTA? = null,
        val date: CTA? = null,
        val feedback: CTA? = null,
        val isRatingEnabled: Boolean? = null,
        val rating: Int? = null,
        /** The rating card's choices (HPRatingView.HPRatingViewInfo, value and label each). */
        val summaryRatings: List<Any>? = null,
    )

    class OrderDetailsSummaryPriceDetailsInfo(
        val title: CTA? = null,
        val pricingDetails: List<PricingDetails>? = null,
        val totalLabel: CTA? = null,
        val totalValue: CTA? = null,
    )

    /** A payment row: its label, its amount and the label's foreground colour. */
    class PaymentModeRow(val title: String? = null, val value: String? = null, val foreground: String? = null)

    class OrderDetailsSummaryPaymentDetailsInfo(
        val headingCta: CTA? = null,
        val invoiceCta: CTA? = null,
        val paymentModes: List<PaymentModeRow>? = null,
        val totalModes: List<PaymentModeRow>? = null,
        val tabLine: String? = null,
        val status: String? = null,
    )

    class OrderDetailsSummaryPaymentCTAInfo(val cta: CTA? = null)

    companion object {
        /** The issues tab among the order's [tabs]; null when it has none. */
        @JvmStatic
        fun findIssuesTabData(tabs: List<OrderDetailsTab>?): OrderDetailsTabData.IssuesTabData? =
            tabs?.firstNotNullOfOrNull { it.tabData() as? OrderDetailsTabData.IssuesTabData }

        /** One ticket row for each issue of the issues tab, bound to [viewModel]; none without the tab. */
        @JvmStatic
        fun buildTicketWidgets(tabData: OrderDetailsTabData.IssuesTabData?, viewModel: BaseHPVM<*, *>): List<HPWidgetConfig> =
            tabData?.response?.issueDetails.orEmpty().map { issue ->
                HPReportIssuesTicketItemWidgetConfig().also {
                    it.issueDetail = issue
                    it.viewModel = viewModel
                }
            }

        /** The order's and its payment's status as the summary shows them; [OrderStatusInfo.showRefundStatus] when it is a return. */
        @JvmStatic
        fun buildOrderStatusInfo(response: OrderDetailsSummaryResponse): OrderStatusInfo {
            val orderStatus = response.statusInfo().orderStatus()
            val paymentStatus = response.statusInfo().paymentStatus()
            return OrderStatusInfo(
                showRefundStatus = response.returnStatusV2() != null,
                title = orderStatus?.let { CTA(text = it.label, textColor = it.color) },
                subtitle = paymentStatus?.let { CTA(text = it.label, textColor = it.color) },
            )
        }

        /** The position of the ordered item [targetItemId] names; null when none has that id. */
        @JvmStatic
        fun findItemPosition(targetItemId: String?, items: List<OrderedItem>?): Int? =
            items?.indexOfFirst { it.id != null && it.id == targetItemId }?.takeIf { it >= 0 }

        /** The report-issue item under [key]; null when none is. */
        @JvmStatic
        fun findReportIssueItem(key: String?, items: List<ReportIssueItemInfo>?): ReportIssueItemInfo? =
            items?.firstOrNull { it.key == key }
    }
}
