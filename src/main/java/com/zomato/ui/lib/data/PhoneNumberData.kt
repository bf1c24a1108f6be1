package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A form's phone number field (FormFieldItem type "phone_number"), written from what the form
 * renderer and the phone number snippet read: the number and its country, the pattern a full
 * number matches (`max_lines`, the name the renderer reads it by), the text the field shows
 * formatted, the error it shows, and the values sent back (`format`).
 */
class PhoneNumberData(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("phone_number") var phoneNumber: String? = null,
    @Expose @SerializedName("value") var value: TextData? = null,
    @Expose @SerializedName("max_lines") val maxLines: TextData? = null,
    @Expose @SerializedName("formatted_value") var formattedValue: String? = null,
    @Expose @SerializedName("ime_action") val imeAction: TextData? = null,
    @Expose @SerializedName("country_code") var countryCode: String? = null,
    @Expose @SerializedName("country_isd_code") var countryIsdCode: String? = null,
    @Expose @SerializedName("assistive_text") var assistiveText: String? = null,
    @Expose @SerializedName("state_info") var stateInfo: PhoneNumberDataStateInfo? = null,
    @Expose @SerializedName("format") var format: HashMap<String, String?>? = null
) : Serializable
