package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/** A sign-up step's note: its heading and its numbered lines. */
data class Note(
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Items") val items: List<Item>? = null,
) {
    /** One line of a note: its number, text and their colour. */
    data class Item(
        @SerializedName("Serial") val serial: String? = null,
        @SerializedName("Text") val text: String? = null,
        @SerializedName("TextColor") val textColor: String? = null,
    )
}
