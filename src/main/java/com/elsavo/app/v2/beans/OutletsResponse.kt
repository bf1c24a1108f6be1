/*
 * Gson fills these classes from the server's capitalised JSON keys, and any key that is missing
 * stays null.
 */
package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/** The user's outlets as the profile lists them. */
data class OutletsResponse(
    @SerializedName("Outlets") val outlets: List<Outlet>? = null,
) {
    /**
     * One outlet as listed. Its status is kept as the server's raw string and is not checked
     * against a fixed set.
     */
    data class Outlet(
        @SerializedName("Id") val id: String? = null,
        @SerializedName("Name") val name: String? = null,
        @SerializedName("Address") val address: String? = null,
        @SerializedName("Email") val email: String? = null,
        @SerializedName("Status") val status: String? = null,
    )
}
