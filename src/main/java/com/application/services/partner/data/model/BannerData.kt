/*
 * Maps the JSON key src to an image URL, or null when absent.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BannerData(@Expose @SerializedName("src") val imageUrl: String?)
