package com.application.services.partner.data.model.order

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The rejection tips card: title, subtitle, image, and an action that opens [deeplink]. */
@Parcelize
data class RejectionTrainingInfo(
    @Expose @SerializedName("title") val title: AppMessage? = null,
    @Expose @SerializedName("subtitle") val subtitle: AppMessage? = null,
    @Expose @SerializedName("image_url") val imageUrl: String? = null,
    @Expose @SerializedName("action") val action: AppMessage? = null,
    @Expose @SerializedName("deeplink") val deeplink: String? = null,
) : Parcelable
