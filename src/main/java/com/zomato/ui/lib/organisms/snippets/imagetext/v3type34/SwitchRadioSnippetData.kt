package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** The type 34 card's row of switch items: the items and the row's background, border and corners. */
data class SwitchRadioSnippetData(
    @SerializedName("items") @Expose private val items: List<SwitchItem>? = null,
    @SerializedName("bg_color") @Expose private val bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Float = 0f
) : Serializable {
    fun getItems(): List<SwitchItem>? = items

    fun getBgColor(): ColorData? = bgColor
}
