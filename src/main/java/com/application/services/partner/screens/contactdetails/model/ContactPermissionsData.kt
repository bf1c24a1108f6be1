package com.application.services.partner.screens.contactdetails.model

import com.google.gson.annotations.SerializedName

/** A titled list of permissions, shown by the contact page's permissions sheet. */
data class ContactPermissionsData(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("items")
    val items: List<ContactPermissionItem>? = null,
)
