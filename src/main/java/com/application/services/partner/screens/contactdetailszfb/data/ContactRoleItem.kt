package com.application.services.partner.screens.contactdetailszfb.data

import com.application.services.partner.data.model.order.DialogData
import com.google.gson.annotations.SerializedName

/**
 * A role a new staff member can be invited to on the add-staff screen: its id (sent with the
 * invite), the key a link preselects it by, its title, whether inviting to it needs an OTP, and the
 * alert to confirm before inviting, when there is one.
 */
data class ContactRoleItem(
    @SerializedName("role_id") val roleId: String? = null,
    @SerializedName("role_key") val roleKey: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("is_otp_required") val isOtpRequired: Boolean? = null,
    @SerializedName("dialog_data") val dialogData: DialogData? = null,
)
