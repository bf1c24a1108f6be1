/*
 * Gson-mapped request body for a sales lead with outlet name, phone, email, a nested
 * AddressAPIRequest and a delivery time. phoneNo serializes under the JSON key phoneNumber.
 */
package com.elsavo.app.onboarding

import com.google.gson.annotations.SerializedName

data class SalesLeadAPIRequest(
        @SerializedName("outletName")
        private var outletName: String? = null,
        @SerializedName("phoneNumber")
        private var phoneNo: String? = null,
        @SerializedName("email")
        private var email: String? = null,
        @SerializedName("address")
        private var address: AddressAPIRequest? = null,
        @SerializedName("deliveryTime")
        private var deliveryTime: Long? = null
){
        companion object
}
