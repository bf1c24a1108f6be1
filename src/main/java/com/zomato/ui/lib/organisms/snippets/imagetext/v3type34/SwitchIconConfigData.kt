package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/** A switch item's icon when selected and when not. */
data class SwitchIconConfigData(
    @SerializedName("selected_icon") @Expose val selectedIcon: IconData? = null,
    @SerializedName("unselected_icon") @Expose val unselectedIcon: IconData? = null
) : Serializable
