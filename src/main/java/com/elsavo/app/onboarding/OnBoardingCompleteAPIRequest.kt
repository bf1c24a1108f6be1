/*
 * Gson-mapped request body that completes onboarding and nests the outlet user as an
 * OutletUserAPIRequest. Every property is private, so values are set only through the constructor.
 */
package com.elsavo.app.onboarding

import com.google.gson.annotations.SerializedName

data class OnBoardingCompleteAPIRequest(
        @SerializedName("salesLeadId")
        private var salesLeadId: String? = null,
        @SerializedName("organizationName")
        private var organizationName: String? = null,
        @SerializedName("outletUser")
        private var outletUser: OutletUserAPIRequest? = null,
        @SerializedName("outletCreditPeriod")
        private var outletCreditPeriod: Long? = null,
        @SerializedName("referralCode")
        private var referralCode: String? = null
){
        companion object
}
