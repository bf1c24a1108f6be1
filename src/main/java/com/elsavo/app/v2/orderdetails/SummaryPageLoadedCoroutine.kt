/*
 * Builds the summary tab's view state from the loaded order response and publishes it on the view
 * model. It takes the first summary tab among the interactor's tabs and returns early when there
 * is none. From the response it derives the delivery status, order status, redirection tags,
 * refund, rating, pricing, payment details and payment button as interactor info objects. These
 * are combined into one OrderDetailsSummaryInfo and assigned to summaryInfo in a single step, so
 * observers receive the whole summary at once.
 */
package com.elsavo.app.v2.orderdetails

import com.application.services.partner.R
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.molecule.HPOrderStatusView
import com.elsavo.app.hpuikit.molecule.HPPaymentStatusView
import com.elsavo.app.hpuikit.molecule.HPRatingView
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.beans.OrderDetailsTabData
import com.elsavo.app.v2.utilities.ConfigHolder2
import com.elsavo.app.v2.utilities.DateFormatUtils
import com.elsavo.app.v2.utilities.formatAmount

internal class SummaryPageLoadedCoroutine(private val vm: HPOrderDetailsVM) {

    fun run() {

        val itemDetailsResponse = vm.interactor.orderedItemDetails
        val tabs = itemDetailsResponse?.tabs() ?: arrayListOf()
        var summaryTabData: OrderDetailsTabData.SummaryTabData? = null
        // Only the first tab holding SummaryTabData is used, and any later ones are ignored.
        for (tab in tabs) if (tab.tabData() is OrderDetailsTabData.SummaryTabData) {
            summaryTabData = tab.tabData() as OrderDetailsTabData.SummaryTabData
            break
        }
        // With no summary tab or a null response the method returns without assigning summaryInfo,
        // so its previous value stays.
        val response = summaryTabData?.response ?: return
        val returnStatusV2: com.elsavo.app.v2.beans.ReturnStatusV2? = response.returnStatusV2()
        // A non-null ReturnStatusV2 marks the delivery block as a refund and supplies its title,
        // subtitle and message.
        val deliverStatusInfo = HPOrderDetailsInteractor.OrderDetailsSummaryDeliveryStatusInfo(
            statusInfo = response.deliveryStatus(),
            isRefund = returnStatusV2 != null,
            title = returnStatusV2?.title,
            subtitle = returnStatusV2?.subtitle,
            message = returnStatusV2?.message,
        )
        val orderInfo = HPOrderDetailsInteractor.buildOrderStatusInfo(response)
        // Redirection tag info exists only when the response has redirect blocks.
        val redTagInfo = response.redirectBlocks()?.let {
            HPOrderDetailsInteractor.OrderDetailsSummaryRedirectionTagInfo(
                response.redirectBlocks()
            )
        }
        val refundInfo = response.refundInfo()?.let {
            val summary = it.summary()
            // A refund without a summary yields null refund info. The third CTA reads "See
            // details" only when the refund has a link, and otherwise its text is null.
            if (summary != null) HPOrderDetailsInteractor.OrderDetailsSummaryRefundInfo(
                CTA(text = summary.title()),
                CTA(text = summary.subtitle()),
                CTA(text = if (it.link() != null) "See details" else null),
                summary.date(),
                summary.amount(),
            ) else null
        }
        val refundInfoV2 = response.refundDetailsV2()?.let {
            HPOrderDetailsInteractor.OrderDetailsSummaryRefundV2Info(
                title = CTA(text = "Refunds"),
                downloadCta = CTA(text = "Download credit note"),
                refundedAmount = it.refundedAmount(),
                orderedAmount = it.orderedAmount(),
                savings = it.savings(),
            )
        }
        // Rating options come from the app config, and a meta missing either its value or its
        // label is skipped.
        val ratingMetas = ConfigHolder2.getConfig()?.rating()?.metas() ?: arrayListOf()
        val list = arrayListOf<HPRatingView.HPRatingViewInfo>()
        for (meta in ratingMetas) {
            val v = meta.value()
            val v1 = meta.label()
            if (v != null && v1 != null)
                list.add(HPRatingView.HPRatingViewInfo(v, v1))
        }
        var ratingInteractable: Boolean? = null
        var ratingEditable: Boolean? = null
        // Rating info is built only when at least one option exists and either a rating was
        // submitted or the existing score is above zero. isRatingEnabled is true only after
        // submission. Example: score 4 with ratingSubmitted false shows the rating but leaves it
        // disabled.
        if (!list.isEmpty()) {
            ratingEditable = response.ratingSubmitted() == true || (response.orderRating()
                ?.score() ?: 0) > 0
            ratingInteractable =
                response.ratingSubmitted() == true

        }
        val existingRating = response.orderRating()?.score()

        val ratingInfo =
            if (ratingEditable == true) HPOrderDetailsInteractor.OrderDetailsSummaryRatingInfo(
                isRatingEnabled = ratingInteractable,
                rating = existingRating,
                summaryRatings = list,
                title = CTA(
                    text = response.headerText(),
                    startIconRes = R.drawable.ic_check_teal,
                ),
                date = CTA(
                    text = DateFormatUtils.convert(
                        response.orderDate(),
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "dd MMM yy, hh:mm aa"
                    ).toString()
                ),
                feedback = CTA(text = "Please rate your ordering experience")
            ) else null

        val pricingTitle = CTA(text = "Price details")
        val rS = WApplication.getInstance().getString(R.string.rupee_symbol)
        val ta = response.totalAmount()
        var pricingTA: CTA? = null
        var pricingTC: CTA? = null
        // The total label and value are set only when totalAmount is present, and the value is the
        // rupee symbol followed by formatAmount's output.
        if (ta != null) {
            pricingTA = CTA(text = "Total")
            pricingTC = CTA(
                text = "$rS" + ta.formatAmount(),
            )
        }
        val items = response.pricingDetails()
        val pricingInfo = HPOrderDetailsInteractor.OrderDetailsSummaryPriceDetailsInfo(
            title = pricingTitle,
            totalLabel = pricingTA,
            totalValue = pricingTC,
            pricingDetails = items
        )
        val paymentDetailsResponse = response.paymentDetails()
        var paymentInfo: HPOrderDetailsInteractor.OrderDetailsSummaryPaymentDetailsInfo? = null
        if (paymentDetailsResponse != null) {
            paymentInfo = HPOrderDetailsInteractor.OrderDetailsSummaryPaymentDetailsInfo(
                headingCta = CTA(text = "Payment details"),
                invoiceCta = if (response.statusInfo().orderStatus() is HPOrderStatusView.OrderStatus.DELIVERED && response.invoice() != null) CTA(text = "Download Invoice",
                    startIconRes = R.drawable.ic_dwnld_invoice) else null,
                paymentModes = paymentDetailsResponse.info(),
                tabLine = paymentDetailsResponse.tagLine(),
                status = paymentDetailsResponse.status(),
            )
        }
        val rupeeSymbol = WApplication.getInstance().resources.getString(R.string.rupee_symbol)
        // A null discountCount counts as zero, so offers are treated as applied only for a
        // positive count.
        val offersApplied = (response.discountCount() ?: 0) > 0
        // A missing wallet amount becomes 0.0, which gives no payment button unless payment is
        // processing.
        val walletAmount = response.walletAmount()?.toDouble() ?: 0.0
        val orderStatus = response.statusInfo().orderStatus()
        val paymentStatus = response.statusInfo().paymentStatus()
        val payAmount = response.ctaText()

        var paymentCTAInfo: CTA? = null
        // Cancelled orders get no payment button. While payment is processing the button uses
        // #D6D6D6. Otherwise it is shown only for a positive walletAmount, using #E03546 when
        // offers were applied and #D6D6D6 when not. Example: walletAmount 120 with discountCount 2
        // gives the #E03546 button with the arrow icon.
        if (orderStatus !is HPOrderStatusView.OrderStatus.CANCELLED) {
            if (paymentStatus is HPPaymentStatusView.PaymentStatus.PROCESSING) {
                paymentCTAInfo =
                    CTA(text = payAmount, textColor = "#FFFFFF", bgColor = "#D6D6D6", startIconTint = "#D6D6D6")
            } else if (walletAmount > 0.0) {
                val bgColor = if (offersApplied) "#E03546" else "#D6D6D6"
                paymentCTAInfo = CTA(
                    text = payAmount,
                    textColor = "#FFFFFF",
                    bgColor = bgColor,
                    startIconRes = R.drawable.ic_right_arrow_white,
                    startIconTint = bgColor
                )
            }
        }
        // The wrapper is always created, holding a null cta when no button applies.
        val paymentCtaInfo = HPOrderDetailsInteractor.OrderDetailsSummaryPaymentCTAInfo(
            cta = paymentCTAInfo
        )
        val info = HPOrderDetailsInteractor.OrderDetailsSummaryInfo(
            response,
            deliverStatusInfo,
            orderInfo,
            redTagInfo,
            refundInfo,
            refundInfoV2,
            ratingInfo,
            pricingInfo,
            paymentInfo,
            paymentCtaInfo,
            response.chatDetails(),
            response.cancelInfo()
        )
        // Assigning .value notifies observers with the complete summary in one update.
        vm.summaryInfo.value = info
    }
}
