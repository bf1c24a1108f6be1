package com.application.services.partner.screens.contactdetails.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** One thing a contact of the outlet may do, as the permissions sheet lists it. */
@Parcelize
data class ContactPermissionItem(
    @SerializedName("title")
    val title: String? = null,
) : Parcelable
