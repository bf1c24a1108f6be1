package com.zomato.ui.lib.organisms.snippets.rescards

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** One of the rows a card shows under its image ("bottom_container_items"): what a tap on it does. */
class ResBottomContainer(
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : Serializable
