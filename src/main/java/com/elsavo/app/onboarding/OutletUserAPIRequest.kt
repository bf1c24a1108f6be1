/*
 * Gson-mapped request body for the outlet user that mirrors OutletUser's string fields. phoneNo
 * and otpNo serialize as phoneNumber and otpNumber, and the phone-verified flag has no counterpart
 * here.
 */
package com.elsavo.app.onboarding

import com.google.gson.annotations.SerializedName

data class OutletUserAPIRequest(
        @SerializedName("name")
        private var name: String? = null,
        @SerializedName("phoneNumber")
        private var phoneNo: String? = null,
        @SerializedName("otpNumber")
        private var otpNo: String? = null,
        @SerializedName("email")
        private var email: String? = null,
        @SerializedName("password")
        private var password: String? = null,
        @SerializedName("confirmPassword")
        private var confirmPassword: String? = null,
        @SerializedName("designation")
        private var designation: String? = null)
