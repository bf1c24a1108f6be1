package com.application.services.partner.screens.contactdetailszfb.data

import com.google.gson.annotations.SerializedName

/**
 * The answer to inviting a staff member or verifying a listed user: [message], the text the add-staff
 * screen shows once the invite is sent, and [code], the text the contact page toasts after a user is
 * verified (`DispatchingObserver` case 1).
 */
data class InviteResult(
    @SerializedName("message") val message: String? = null,
    @SerializedName("code") val code: String? = null,
)
