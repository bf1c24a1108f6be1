/*
 * Gson-mapped language choice with a numeric id, a code, display text and a separate ttsCode, each
 * nullable.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LanguageOption(
    @Expose
    @SerializedName("id")
    val id: Int?,
    @Expose
    @SerializedName("code")
    val code: String?,
    @Expose
    @SerializedName("text")
    val text: String?,
    @Expose
    @SerializedName("ttsCode")
    val ttsCode: String?
)
