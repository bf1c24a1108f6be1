package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/** The user's outlets as the profile lists them. */
data class OutletsResponse(
    @SerializedName("outlets") val outlets: List<Outlet>? = null,
) {
    data class Outlet(
        @SerializedName("id") val id: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("address") val address: String? = null,
        @SerializedName("email") val email: String? = null,
        @SerializedName("status") val status: String? = null,
    )
}
