/*
 * Holds the data for one list row built from two labelled sets of PieEntryData (orders and sales),
 * an optional TipInfoRvData, an image URL and a widget type, and reports one impression analytics
 * event per instance. Equality and hashing both cover the same nine constructor fields, so list
 * diffing sees any field change as a content change. A private flag makes shouldTrack return true
 * only until trackImpression has run once. The event that gets sent depends on widgetType: 3 and 4
 * each send their own event, and any other value sends nothing.
 */
package com.application.services.partner.statistics.viewrenderer

import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.statistics.data.deliveredOrderDetails.PieEntryData
import com.application.services.partner.utils.MerchantPrefs
import com.application.services.uikit.utils.recyclerview.data.ImpressionTrackable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class MealtimeDistributionRvData(
    var orderPieChartTitle: String? = null,
    var orderPieChartSubtitle: String? = null,
    var orderPieEntries: ArrayList<PieEntryData>? = null,
    var salesPieChartTitle: String? = null,
    var salesPieChartSubtitle: String? = null,
    var salesPieEntries: ArrayList<PieEntryData>? = null,
    var tipInfoRvData: TipInfoRvData? = null,
    var imgUrl: String? = null,
    var widgetType: Int? = null,
) : ListItem, ImpressionTrackable {

    /**
     * Kept out of equals and hashCode, so two equal items can differ in tracked state; nothing in
     * this class resets it to false.
     */
    private var tracked: Boolean = false

    /**
     * When orderPieChartTitle is null, the id becomes the hash code, which changes whenever any
     * field changes, so an untitled item gets a new id after an edit.
     */
    override fun getStableId(): String = (orderPieChartTitle ?: hashCode()).toString()

    override fun toString(): String {
        return "MealtimeDistributionRvData(orderPieChartTitle=$orderPieChartTitle, " +
                "orderPieChartSubtitle=$orderPieChartSubtitle, orderPieEntries=$orderPieEntries, " +
                "salesPieChartTitle=$salesPieChartTitle, salesPieChartSubtitle=$salesPieChartSubtitle, " +
                "salesPieEntries=$salesPieEntries, tipInfoRvData=$tipInfoRvData, " +
                "imgUrl=$imgUrl, widgetType=$widgetType)"
    }

    override fun hashCode(): Int {
        // Kotlin's nullable hashCode returns 0 for null, so unset fields add nothing before the
        // next multiply by 31.
        var result = orderPieChartTitle.hashCode()
        result = 31 * result + orderPieChartSubtitle.hashCode()
        result = 31 * result + orderPieEntries.hashCode()
        result = 31 * result + salesPieChartTitle.hashCode()
        result = 31 * result + salesPieChartSubtitle.hashCode()
        result = 31 * result + salesPieEntries.hashCode()
        result = 31 * result + tipInfoRvData.hashCode()
        result = 31 * result + imgUrl.hashCode()
        result = 31 * result + widgetType.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MealtimeDistributionRvData) return false

        if (orderPieChartTitle != other.orderPieChartTitle) return false
        if (orderPieChartSubtitle != other.orderPieChartSubtitle) return false
        // ArrayList equality compares element by element in order, so the same entries in a
        // different order count as a change.
        if (orderPieEntries != other.orderPieEntries) return false
        if (salesPieChartTitle != other.salesPieChartTitle) return false
        if (salesPieChartSubtitle != other.salesPieChartSubtitle) return false
        if (salesPieEntries != other.salesPieEntries) return false
        if (tipInfoRvData != other.tipInfoRvData) return false
        if (imgUrl != other.imgUrl) return false
        if (widgetType != other.widgetType) return false

        return true
    }

    override fun shouldTrack(): Boolean = !tracked

    /**
     * The flag is set before the type check, so widget types that send no event still stop being
     * tracked.
     */
    override fun trackImpression(position: Int) {
        tracked = true
        // Type 3 sends the mealtime distribution event for the delivered-order screen, and type 4
        // sends the rejection reason event for the rejected-order screen; both send the same
        // trailing value.
        if(widgetType == 3) {
            AnalyticsEvent2("mealtime_distribution_impression", arrayOf(
                "stats_delivered_order_details",
                MerchantPrefs.getResID(),
                MerchantPrefs.getUserID(),
                542.toString()
            )).send()
        }else if(widgetType == 4) {
            AnalyticsEvent2("rejection_reason_distribution_impression", arrayOf(
                "stats_rejected_order_details",
                MerchantPrefs.getResID(),
                MerchantPrefs.getUserID(),
                542.toString()
            )).send()
        }
    }
}
