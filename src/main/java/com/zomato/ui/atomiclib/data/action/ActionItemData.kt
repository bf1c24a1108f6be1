package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/** A server click action: its type ("deeplink", "dismiss_page", ...) and the data that type carries. */
open class ActionItemData @JvmOverloads constructor(
    @Expose @SerializedName("type") var actionType: String? = null,
    @Expose @SerializedName("data") var actionData: Any? = null
) : BaseTrackingData(), Serializable {
    /** The action's id, which names what it acts on (the list a show-more button opens, ...). */
    @Expose @SerializedName("action_id") var actionId: String? = null
}
