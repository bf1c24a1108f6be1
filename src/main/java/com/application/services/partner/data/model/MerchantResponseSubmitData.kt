/*
 * Pairs an action with a tab id, which Gson reads and writes under the action and tab_id keys.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MerchantResponseSubmitData(
    @SerializedName("action")
    @Expose
    val action:String,

    @SerializedName("tab_id")
    @Expose
    val tab_id:String

)
