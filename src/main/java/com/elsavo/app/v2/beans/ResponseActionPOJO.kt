package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.CTAAction
import com.google.gson.annotations.SerializedName

/** The server's answer naming an action to take (a shared link's redirection): [data]'s action. */
data class ResponseActionPOJO(
    @SerializedName("Data") val data: ActionData? = null,
) {
    data class ActionData(
        @SerializedName("Action") val action: CTAAction? = null,
    )
}
