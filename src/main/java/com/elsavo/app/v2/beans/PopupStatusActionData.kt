package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** What a status popup (a success shown over a background animation) shows: its title, subtitle and animation. */
@Parcelize
data class PopupStatusActionData(
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Subtitle") val subtitle: String? = null,
    @SerializedName("LottieUrl") val lottieUrl: String? = null,
) : Parcelable
