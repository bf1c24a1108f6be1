/*
 * Gson model of a cuisine update reply: status, message, the updated cuisines read from
 * updated_cuisines, and an optional dialog. All four fields are nullable.
 */
package com.application.services.partner.data.model

import com.application.services.partner.data.model.order.DialogData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateCuisineResponse(

    @SerializedName("status")
    @Expose
    val status: String?,

    @SerializedName("message")
    @Expose
    val message: String?,

    @SerializedName("updated_cuisines")
    @Expose
    val cuisine: ResCuisine?,

    @SerializedName("dialog")
    @Expose
    val dialogData: DialogData?,
)
