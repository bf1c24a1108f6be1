package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import kotlinx.parcelize.Parcelize

/** The cart's two-tab switch (one tab a cart, by app mode): its background, border, corner radius (dp) and tabs. */
@Parcelize
data class CartSegments(
    @SerializedName("BgColor") val bgColor: ColorData? = null,
    @SerializedName("BorderColor") val borderColor: ColorData? = null,
    @SerializedName("CornerRadius") val cornerRadius: Float? = null,
    @SerializedName("Segments") val segments: List<Segment>? = null,
) : Parcelable

/** One tab of the switch: whether it is the chosen one, and how it looks chosen and not. */
@Parcelize
data class Segment(
    @SerializedName("IsSelected") var isSelected: Boolean? = null,
    @SerializedName("SelectedView") val selectedView: SelectedView? = null,
    @SerializedName("UnselectedView") val unselectedView: SelectedView? = null,
) : Parcelable

/** A tab's look: its app mode [key], title, subtitle, border and background gradient. */
@Parcelize
data class SelectedView(
    @SerializedName("Key") val key: String? = null,
    @SerializedName("Title") val title: TextData2? = null,
    @SerializedName("Subtitle") val subtitle: TextData2? = null,
    @SerializedName("Border") val border: HPBorderData? = null,
    @SerializedName("BgGradient") val bgGradient: GradientColorData? = null,
) : Parcelable
