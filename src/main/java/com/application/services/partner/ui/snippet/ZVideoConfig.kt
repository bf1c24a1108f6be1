package com.application.services.partner.ui.snippet

import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.ColorConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A video the video page plays: its address and the colour the status bar takes once it plays. */
@Parcelize
data class ZVideoConfig(
    @Expose @SerializedName("url") val url: String? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorConfig? = null,
) : Parcelable
