/*
 * Describes a dialog read from JSON by Gson: an icon with its colors, a title, a subtitle and two
 * buttons, each carrying text with a deeplink. Every field defaults to null, so missing keys leave
 * that part unset.
 */
package com.application.services.partner.promos.models.network

import com.application.services.partner.data.model.common.TextWithDeeplinkData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DialogData(
    @SerializedName("icon")
    @Expose
    val icon: String? = null,

    @SerializedName("icon_color")
    @Expose
    val iconColor: String? = null,

    @SerializedName("icon_bck_color")
    @Expose
    val iconBckColor: String? = null,

    @SerializedName("negative_btn_text")
    @Expose
    val negativeBtn: TextWithDeeplinkData? = null,

    @SerializedName("positive_btn")
    @Expose
    val positiveBtn: TextWithDeeplinkData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: String? = null,

    @SerializedName("title")
    @Expose
    val title: String? = null
)
