/*
 * Holds the sample order parsed from the tour response, keeping each field private and giving it
 * out through a getter. Every text getter passes the parsed value on unchanged, null included, so
 * screens must handle a missing text. Only the process time has a default.
 */
package com.application.services.partner.zmfeaturetour.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The sample order the tour's order screen shows: its dish lines, prices, bill, rider and the
 * texts of its timers and feedback question. Every text may be missing.
 */
class TourOrderDetails(
    @SerializedName("dishTitle") @Expose private val dishTitle: String? = null,
    @SerializedName("dishSubtitle") @Expose private val dishSubtitle: String? = null,
    @SerializedName("price") @Expose private val price: String? = null,
    @SerializedName("addedItemsPrice") @Expose private val addedItemsPrice: String? = null,
    @SerializedName("billingTotal") @Expose private val billingTotal: String? = null,
    @SerializedName("orderNumber") @Expose private val orderNumber: String? = null,
    @SerializedName("deliveryTimeText") @Expose private val deliveryTimeText: String? = null,
    @SerializedName("orderCountText") @Expose private val orderCountText: String? = null,
    @SerializedName("deliveryPartnerName") @Expose private val deliveryPartnerName: String? = null,
    @SerializedName("deliveryPartnerImage") @Expose private val deliveryPartnerImage: String? = null,
    /** Seconds the outlet has to mark the order ready. */
    @SerializedName("processTime") @Expose private val processTime: Long? = null,
    @SerializedName("foodTakeoutTimerText") @Expose private val foodTakeoutTimerText: String? = null,
    @SerializedName("rbtFeedback") @Expose private val rbtFeedback: String? = null,
) {
    /**
     * The fields are read-only after parsing, since no setters exist.
     */
    fun getDishTitle(): String? = dishTitle
    fun getDishSubtitle(): String? = dishSubtitle
    fun getPrice(): String? = price
    fun getAddedItemsPrice(): String? = addedItemsPrice
    fun getBillingTotal(): String? = billingTotal
    fun getOrderNumber(): String? = orderNumber
    fun getDeliveryTimeText(): String? = deliveryTimeText
    fun getOrderCountText(): String? = orderCountText
    fun getDeliveryPartnerName(): String? = deliveryPartnerName
    fun getDeliveryPartnerImage(): String? = deliveryPartnerImage
    /**
     * A missing processTime reads as 0. For example, no "processTime" in the JSON gives 0L, while
     * 90 gives 90L, so a caller always gets a number of seconds.
     */
    fun getProcessTime(): Long = processTime ?: 0L
    fun getFoodTakeoutTimerText(): String? = foodTakeoutTimerText
    fun getRBTFeedback(): String? = rbtFeedback
}
