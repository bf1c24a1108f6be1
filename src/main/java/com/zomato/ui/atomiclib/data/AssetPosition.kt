package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** One asset placed on a game board; tapping it runs its click action. */
data class AssetPosition(
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : Serializable
