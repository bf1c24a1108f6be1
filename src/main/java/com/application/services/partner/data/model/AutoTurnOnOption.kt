package com.application.services.partner.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AutoTurnOnOption(
    @Expose @SerializedName("id") val id: String?,
    @Expose @SerializedName("text") val title: String?,
    @Expose @SerializedName("subtext") val subTitle: String?,
    @Expose @SerializedName("time") val time: String?,
) : Parcelable {
    // The rejection sheet's names for id and time (a duration in seconds there)
    val actionId: String? get() = id
    val durationInSeconds: String? get() = time
}
