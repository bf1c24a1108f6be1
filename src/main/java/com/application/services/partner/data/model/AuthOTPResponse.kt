/*
 * Holds an OTP response's fields as private mutable properties, all null until set.
 */
package com.application.services.partner.data.model

data class AuthOTPResponse(
    private var message: String? = null,
    private var otpMessageUuid : String? = null,
    private var isCallOptionAllowed: Boolean? = null,
    private var errorDescription: String? = null,
    private var error: String? = null,
)
