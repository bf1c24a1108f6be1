/*
 * A Parcelable holder for a nullable list of AppMessage items, read from the messages JSON key.
 */
package com.application.services.partner.data.model.order

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VerificationData(
    @Expose
    @SerializedName("messages")
    val messages: List<AppMessage>?
) : Parcelable
