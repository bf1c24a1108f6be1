/*
 * A text label for a dish with optional background, border and text colours, each a ColorConfig.
 * Every field is nullable and defaults to null.
 */
package com.application.services.partner.data.model.order

import com.application.services.partner.ui.snippet.model.ColorConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DishTag(
    @SerializedName("text")
    @Expose
    val text: String? = null,
    @SerializedName("bgColor")
    @Expose
    val bgColor: ColorConfig? = null,
    @SerializedName("borderColor")
    @Expose
    val borderColor: ColorConfig? = null,
    @SerializedName("textColor")
    @Expose
    val textColor: ColorConfig? = null,

    )
