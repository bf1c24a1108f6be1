package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A "dismiss" action: the page closes after [delay] seconds (at once without one), then runs [postDismissAction]. */
class DismissActionData(
    @Expose @SerializedName("post_dismiss_action") val postDismissAction: ActionItemData? = null,
    @Expose @SerializedName("delay") val delay: Double? = null
) : Serializable
