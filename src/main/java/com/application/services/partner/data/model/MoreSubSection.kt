/*
 * One entry inside a MoreSection, with a title, an icon string and a deeplink string, each
 * nullable and read from the JSON key of the same name.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MoreSubSection (@SerializedName("title")
                           @Expose
                           val title: String?,
                           @SerializedName("icon")
                           @Expose
                           val icon: String?,
                           @SerializedName("deeplink")
                           @Expose
                           val deeplink: String?)
