package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** App settings fetched after sign-in (GET secondary config), kept in AppDataStore. */
data class SecondaryConfig(
    @Expose @SerializedName("profile_meta") val profileMeta: ProfileMeta? = null
)

data class ProfileMeta(
    @Expose @SerializedName("icon_path") val iconPath: String? = null
)
