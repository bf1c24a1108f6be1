/*
 * Holds everything one complaint card in a list shows: order, issue and refund text, customer
 * details, timeline steps, service-recovery data and the card's action buttons. It serves as a
 * list item whose stable id comes from the order id. It exposes its layout config through a getter
 * and setter pair. It records its own impression at most once per instance: the first
 * trackImpression sends an analytics event and increments a counter kept in AppPreferences, after
 * which shouldTrack turns false.
 */
package com.application.services.partner.order.ui.viewrenderers

import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.model.order.AppMessage
import com.application.services.partner.data.model.order.ComplaintStatusData
import com.application.services.partner.data.model.order.RealtimeRefundActionData
import com.application.services.partner.data.model.order.ServiceRecovery
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.snippet.TimelineStepData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.ImpressionTrackable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Equality, hashing and copy() cover only constructor properties, so impressionTracked is left
 * out, and a copy starts with it false and can be tracked again.
 */
data class ComplaintDetailRVData constructor(
    val orderId: String?,
    val issue: TextData?,
    val subIssue: CharSequence?,
    val issueStatus: String?,
    val refundInfoText: CharSequence?,
    val itemIssueCountDisplayText: CharSequence?,
    val comments: CharSequence?,
    val customerName: CharSequence?,
    val customerImageUrl: String?,
    val customerSegmentation: String?,
    val kptProgressData: List<TimelineStepData>?,
    val isComplaintResolved: Boolean,
    val sourceScreen: String? = null,
    val infoText: CharSequence? = null,
    val refundAmountMessage: AppMessage?,
    val isVerifiedByPlatform: Boolean = false,
    val customerOrderCount: CharSequence? = null,
    val shouldShowRefundBtn: Boolean = true,
    val statusTagText: TextData? = null,
    val serviceRecovery: ServiceRecovery? = null,
    val complaintStatusData: ComplaintStatusData? = null,
    val cardHeaderBgColor: BgConfigData? = null,
    val issueSubIssueTextColor: Int? = null,
    val itemsRVDataList: List<TwoTextHorizontalData>? = null,
    val secondaryBtnList: List<TitleData>? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData.ofBaseMargins(),
    val verificationData: List<ListItem?>? = null,
    val complaintStatusTitle: TextData? = null,
    val complaintStatusSubtitle: TextData? = null,
    val ticketTitle: String? = null,
    val ticketSubtitle: TextData? = null,
    val ticketTag: TextData? = null,
    val realtimeRefundActionData: RealtimeRefundActionData? = null,
    val positiveActionBtn: ButtonData? = null,
    val negativeActionBtn: ButtonData? = null,
    val headerTitleTextData: TextData? = null,
    val isPartialRefundAllowed: Boolean = true,
    /** Whether the card's bottom bar (its refund and help actions) shows. */
    val showServiceRecoveryBottomDataBar: Boolean = true,
) : ListItem, ImpressionTrackable, LayoutConfigAccessor {

    // Per instance and not persisted; a new instance built for the same order starts untracked.
    private var impressionTracked = false

    /** The complaint's category (its issue type), which analytics files the card's actions under. */
    val category: String?
        get() = serviceRecovery?.customerIssue?.issueType

    init {
        ConfigHolder()
    }

    companion object {}

    // Kotlin's toString on a null orderId gives the text "null", so every card without an order id
    // shares that one stable id.
    override fun getStableId(): String {
        return orderId.toString()
    }

    fun getLayoutConfig(): LayoutConfigData  {
        return layoutConfigData
    }

    // layoutConfigData is a constructor property, so replacing it here also changes this item's
    // equals and hashCode.
    fun setLayoutConfig(layoutConfig: LayoutConfigData) {
        this.layoutConfigData = layoutConfig
    }

    // True until trackImpression has run once on this instance.
    override fun shouldTrack(): Boolean {
        return !impressionTracked
    }

    override fun trackImpression(position: Int) {
        // Set before anything else, so shouldTrack is already false if sending the event or
        // storing the counter throws.
        impressionTracked = true
        // Values go in this order: order id, res id, user id, source screen; null ones are passed
        // unchanged.
        val event = AnalyticsEvent2(
            "customer_complaint_item_impression",
            arrayOf(
                orderId,
                AppPreferences.getResId(),
                AppPreferences.getUserId(),
                sourceScreen
            )
        )
        event.send()
        // Read, add one, write back: a missing key reads as 0, so the first impression stores 1,
        // and a stored 4 becomes 5.
        val preferenceLong: Long = AppPreferences.getPreferenceLong("complaints_see_more_impression", 0L)

        AppPreferences.storeLong(
            preferenceLong + 1,
            "complaints_see_more_impression"
        )
    }
}
