package com.application.services.partner.order.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The page that asks the outlet to keep an order before it rejects it (SaveRejectionFragment): its
 * title bar ([screenTitle], set from the rejection link's screen_title, else "Reject order") and what it says.
 */
@Parcelize
data class ConvinceScreenInfo(
    @Expose @SerializedName("screen_title") var screenTitle: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
) : Parcelable
