package com.application.services.partner.screens.verifyotpbottomsheet.model

/** An OTP read from the SMS the server sent, ready to fill the OTP field. */
data class OtpModel(val otp: String)
