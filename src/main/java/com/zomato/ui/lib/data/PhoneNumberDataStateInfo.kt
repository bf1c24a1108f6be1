package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The state a phone number field shows, kept across rebinds: the ISD code picked. */
class PhoneNumberDataStateInfo(
    @Expose @SerializedName("country_isd_code") var countryIsdCode: String? = null
) : Serializable
