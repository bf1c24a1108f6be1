package com.application.services.partner.screens.verifyotp.model

import com.application.services.partner.data.model.order.DialogData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The contact-verification code check's answer: the dialog the asking screen shows once the code is accepted. */
data class OtpVerificationResult(
    @Expose @SerializedName("dialog") val dialogData: DialogData? = null
)
