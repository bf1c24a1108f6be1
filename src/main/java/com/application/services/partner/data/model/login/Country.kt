package com.application.services.partner.data.model.login

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A country a phone number can be in: its name, its dialling code and its flag. */
data class Country(
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("isd_code") val isdCode: Int? = null,
    @Expose @SerializedName("flag_url") val flagUrl: String? = null,
) : ListItem {
    override fun getStableId(): String = "$isdCode:$name"
}

/** The countries the sign-up and contact screens offer. */
data class CountriesResponse(
    @Expose @SerializedName("countries") val countries: List<Country>? = null,
)
