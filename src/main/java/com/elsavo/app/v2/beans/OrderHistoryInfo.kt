package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData
import kotlinx.parcelize.Parcelize

/**
 * How the orders page draws an order: its texts ([title0] to [title17]), its payable amount with its title and the
 * labels at its top and bottom left corners.
 */
@Parcelize
data class OrderHistoryInfo(
    @SerializedName("Title0") val title0: OrderHistoryText? = null,
    @SerializedName("Title1") val title1: OrderHistoryText? = null,
    @SerializedName("Title2") val title2: OrderHistoryText? = null,
    @SerializedName("Title3") val title3: OrderHistoryText? = null,
    @SerializedName("Title4") val title4: OrderHistoryText? = null,
    @SerializedName("Title5") val title5: OrderHistoryText? = null,
    @SerializedName("Title6") val title6: OrderHistoryText? = null,
    @SerializedName("Title7") val title7: OrderHistoryText? = null,
    @SerializedName("Title8") val title8: OrderHistoryText? = null,
    @SerializedName("Title9") val title9: OrderHistoryText? = null,
    @SerializedName("Title10") val title10: OrderHistoryText? = null,
    @SerializedName("Title11") val title11: OrderHistoryText? = null,
    @SerializedName("Title12") val title12: OrderHistoryText? = null,
    @SerializedName("Title13") val title13: OrderHistoryText? = null,
    @SerializedName("Title14") val title14: OrderHistoryText? = null,
    @SerializedName("Title15") val title15: OrderHistoryText? = null,
    @SerializedName("Title16") val title16: OrderHistoryText? = null,
    @SerializedName("Title17") val title17: OrderHistoryText? = null,
    @SerializedName("PayableAmount") val payableAmount: OrderHistoryText? = null,
    @SerializedName("PayableAmountTitle") val payableAmountTitle: OrderHistoryText? = null,
    @SerializedName("TopLeftLabel") val topLeftLabel: OrderHistoryText? = null,
    @SerializedName("BottomLeftLabel") val bottomLeftLabel: OrderHistoryText? = null,
) : Parcelable

/** One text of an order's row: the text and its second line, its tap's action type, its colours and corner radius (dp). */
@Parcelize
data class OrderHistoryText(
    @SerializedName("Text") val text: String? = null,
    @SerializedName("Subtitle") val subtitle: String? = null,
    @SerializedName("ActionType") val actionType: String? = null,
    @SerializedName("TextColor") val textColor: String? = null,
    @SerializedName("BgColor") val bgColor: String? = null,
    @SerializedName("CornerRadius") val cornerRadius: Float? = null,
) : Parcelable

/** An order's type tag: its text (with its image) on a gradient. */
@Parcelize
data class OrderTypeContainer(
    @SerializedName("Text") val text: TextData? = null,
    @SerializedName("Gradient") val gradient: GradientColorData? = null,
) : Parcelable
