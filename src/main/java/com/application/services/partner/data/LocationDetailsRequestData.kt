/*
 * Pairs a type string with its location request data, read and written by Gson under "type" and
 * "data".
 */
package com.application.services.partner.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LocationDetailsRequestData(@SerializedName("type") @Expose val type: String?, @SerializedName("data") @Expose val data: LocationRequestData?)
