package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** A switch item's fill when selected and when not. */
data class SwitchColorConfigData(
    @SerializedName("selected_color") @Expose val selectedColor: ColorData? = null,
    @SerializedName("unselected_color") @Expose val unselectedColor: ColorData? = null
) : Serializable
