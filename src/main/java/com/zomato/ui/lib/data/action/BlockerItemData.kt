package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** An action a listing page runs as soon as it loads, before the user can act (a blocking sheet, say). */
data class BlockerItemData(
    @Expose @SerializedName("action_data") val actionData: ActionItemData? = null
) : Serializable
