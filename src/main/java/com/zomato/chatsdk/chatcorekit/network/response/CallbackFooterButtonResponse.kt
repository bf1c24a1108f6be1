package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * The callback screen's footer button as the server sends it: the action its tap runs. The actions
 * "retry_callback" and "cancel_callback" are the screen's own; any other goes to the SDK's action handler.
 */
class CallbackFooterButtonResponse(
    @Expose @SerializedName("body")
    val body: Body? = null,
) : Serializable {

    /** The button's action; its id is the action's [ActionItemData.actionId]. */
    class Body : ActionItemData()
}
