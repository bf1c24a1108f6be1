package com.zomato.android.zcommons.genericlisting.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Data class for Response Action for Delete Document Action.
 */
data class GenericResponseAction constructor(
        @field:Expose
        @SerializedName("response_action")
        val actionData: ActionItemData?,
        @field:Expose
        @SerializedName("status")
        val status: String?
)
