package com.application.services.partner.data.model.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The signed-in user's record, kept as JSON under "user_data" in AppPreferences. */
data class UserData(
    @Expose @SerializedName("user_id") val userId: String? = null,
    @Expose @SerializedName("name") var name: String? = null,
    @Expose @SerializedName("email") val email: String? = null,
    @Expose @SerializedName("phone") val phone: String? = null,
    @Expose @SerializedName("role") val role: String? = null,
    @Expose @SerializedName("profile_image") val profileImage: String? = null,
    @Expose @SerializedName("is_phone_verified") val isPhoneVerified: Boolean? = null,
    @Expose @SerializedName("is_email_addable") val isEmailAddable: Boolean? = null,
)
