/*
 * Adds optional click action data to the fields it inherits from BaseResponse.
 */
package com.application.services.partner.data.model

import com.application.services.partner.ui.snippet.model.ClickActionData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GenericApiResponse(

    @SerializedName("action_data")
    @Expose
    val actionData: ClickActionData? = null

): BaseResponse()
