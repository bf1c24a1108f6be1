package com.application.services.partner.data.model.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The supplies module's sign-in hand-over for the outlet: the address to open, carrying the token as its `token` query. */
data class ResTokenResponse(
    @Expose @SerializedName("redirect_url") val redirectUrl: String? = null,
)
