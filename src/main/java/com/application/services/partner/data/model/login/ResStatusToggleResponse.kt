package com.application.services.partner.data.model.login

import com.application.services.partner.data.model.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The answer to an online/offline switch: whether the outlet's status changed. */
class ResStatusToggleResponse(
    @Expose @SerializedName("success") val success: Boolean? = null,
) : BaseResponse()
