/*
 * Gson-mapped support option with a title, an action and its accompanying string from
 * "action_string", all nullable.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InActiveSupportOption(
    @Expose
    @SerializedName("title")
    val title: String?,

    @Expose
    @SerializedName("action")
    val action: String?,

    @Expose
    @SerializedName("action_string")
    val actionableInfo: String?
)
