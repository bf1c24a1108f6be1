/*
 * Gson model for one screen: a header string, an optional sub header and a call-to-action button,
 * any of which may be absent.
 */
package com.application.services.partner.data.model

import com.application.services.partner.data.ButtonData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ScreenDetails(

    @Expose
    @SerializedName("header")
    val headerTitle: String?,

    @Expose
    @SerializedName("sub_header")
    val subHeader: SubHeader?,

    @Expose
    @SerializedName("cta")
    val cta: ButtonData?
)
