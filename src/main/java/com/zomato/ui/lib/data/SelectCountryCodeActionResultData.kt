package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The country a country-code picker returns to a phone number field. */
class SelectCountryCodeActionResultData(
    @Expose @SerializedName("country_code") val countryCode: String? = null,
    @Expose @SerializedName("country_isd_code") val countryIsdCode: String? = null
) : Serializable
