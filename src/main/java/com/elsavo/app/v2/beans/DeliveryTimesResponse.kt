package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/** A package's delivery slots to pick from, with a message and its tag. */
class DeliveryTimesResponse(
    @SerializedName("DeliveryTimes") val deliveryTimes: List<DeliveryTimeV2>? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Tag") val tag: DeliveryMessageTag? = null,
)

/** A delivery slot: its id, its time as shown, its charge and its tag's text. */
class DeliveryTimeV2(
    @SerializedName("SlotId") val slotId: Int? = null,
    @SerializedName("TimeText") val timeText: String? = null,
    @SerializedName("DeliveryCharge") val deliveryCharge: DeliveryChargeV2? = null,
    @SerializedName("TagText") val tagText: String? = null,
)

/** The tag shown beside the slots' message: its text, font and colours. */
class DeliveryMessageTag(
    @SerializedName("Text") val text: String? = null,
    @SerializedName("TextColor") val textColor: String? = null,
    @SerializedName("TextFont") val textFont: String? = null,
    @SerializedName("BgColor") val bgColor: String? = null,
    @SerializedName("BorderColor") val borderColor: String? = null,
    @SerializedName("GradientColors") val gradientColors: List<String>? = null,
)
