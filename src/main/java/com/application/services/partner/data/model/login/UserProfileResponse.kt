package com.application.services.partner.data.model.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The current user's profile: who they are and their permission group at the outlet. */
data class UserProfileResponse(
    @Expose @SerializedName("user") val user: UserData? = null,
    @Expose @SerializedName("permission_group") val permissionGroup: String? = null
)
