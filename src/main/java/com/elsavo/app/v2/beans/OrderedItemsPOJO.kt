package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.elsavo.app.hpuikit.models.CTA
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The orders page's answer: a page of the outlet's orders. */
class OrderedItemsPOJO(@SerializedName("response") val response: OrderedItemsResponse? = null)

/** A page of the outlet's orders ([items]) and the kinds of order the page can filter by ([orderTypes]). */
class OrderedItemsResponse(
    @SerializedName("Items") val items: List<OrderedItem>? = null,
    @SerializedName("OrderTypes") val orderTypes: List<OrderType>? = null,
)

/** One of the outlet's orders as the orders page lists it: its id and number, its delivery's call to action, its row's texts and its type tag. */
@Parcelize
data class OrderedItem(
    @SerializedName("OrderId") val orderId: Int? = null,
    @SerializedName("OrderNumber") val orderNumber: String? = null,
    @SerializedName("DeliveryData") val deliveryData: OrderDeliveryData? = null,
    /** How the orders page draws the order. */
    @SerializedName("OrderHistoryInfo") val orderHistoryInfo: OrderHistoryInfo? = null,
    @SerializedName("OrderTypeContainer") val orderTypeContainer: OrderTypeContainer? = null,
) : Parcelable

/** An order's delivery as the orders page shows it: its call to action (track, pay, ...). */
@Parcelize
data class OrderDeliveryData(
    @SerializedName("Cta") val cta: CTA? = null,
) : Parcelable
