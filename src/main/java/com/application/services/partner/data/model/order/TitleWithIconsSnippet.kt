/*
 * A Gson model for a title with optional left and right icons, built from the UI TextConfig and
 * IconConfig types; every field is nullable, so absent keys yield null.
 */
package com.application.services.partner.data.model.order

import com.application.services.partner.ui.snippet.model.IconConfig
import com.application.services.partner.ui.snippet.model.TextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TitleWithIconsSnippet(
    @Expose
    @SerializedName("title")
    val title: TextConfig?,
    @Expose
    @SerializedName("rightIcon")
    val rightIcon: IconConfig?,
    @Expose
    @SerializedName("leftIcon")
    val leftIcon: IconConfig?
)
