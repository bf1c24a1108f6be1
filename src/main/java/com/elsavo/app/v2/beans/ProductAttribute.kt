package com.elsavo.app.v2.beans

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData

/** A listing card's attribute lines, in a collapsed and an expanded form; [expanded] picks which one is shown. */
data class ProductAttribute(
    @SerializedName("Expanded") var expanded: Boolean? = null,
    @SerializedName("ExpandedData") val expandedData: Data? = null,
    @SerializedName("CollapsedData") val collapsedData: Data? = null
) {
    /** One form: its lines and the impression tracking sent when it is shown. */
    data class Data(
        @SerializedName("Items") val items: List<Item>? = null,
        @SerializedName("TrackingParams") val trackingParams: JsonElement? = null
    )

    /** A line: its text, colour, font family and icons either side. */
    data class Item(
        @SerializedName("Text") val text: String? = null,
        @SerializedName("Color") val color: Color? = null,
        @SerializedName("Font") val font: Font? = null,
        @SerializedName("LeftIcon") val leftIcon: IconData? = null,
        @SerializedName("RightIcon") val rightIcon: IconData? = null
    )

    data class Color(
        @SerializedName("Color") val color: String? = null,
        @SerializedName("SecondaryColor") val secondaryColor: String? = null
    )

    data class Font(@SerializedName("Family") val family: String? = null)
}
