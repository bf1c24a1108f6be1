package com.application.services.partner.screens.contactdetailszfb.data

import com.google.gson.annotations.SerializedName

/** The add-staff screen's page: the server's message and the form's sections. */
data class AddUserData(
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: AddUserSections? = null,
)

/** The phone field's country, the note under the form and the roles to pick from. */
data class AddUserSections(
    @SerializedName("phone_config") val phoneConfig: AddUserPhoneConfig? = null,
    @SerializedName("info_section") val infoSection: AddUserInfoSection? = null,
    @SerializedName("role_section") val roleSection: AddUserRoleSection? = null,
)

/** The phone field: longest number, dialling code ("91"), the country's flag and name. */
data class AddUserPhoneConfig(
    @SerializedName("max_length") val maxLength: Int? = null,
    @SerializedName("country_code") val countryCode: String? = null,
    @SerializedName("flag_url") val flagUrl: String? = null,
    @SerializedName("country_name") val countryName: String? = null,
)

data class AddUserInfoSection(@SerializedName("text") val text: String? = null)

data class AddUserRoleSection(@SerializedName("roles") val roles: List<ContactRoleItem?>? = null)
