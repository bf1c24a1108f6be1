/*
 * Holds a business report widget: a title, last-updated text, left and right title and subtitle
 * pairs, and a background image. The title and bgImage are private, so code outside can read only
 * the other five.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BusinessReportWidgetResponse(
    @Expose @SerializedName("title") private val title: String?,
    @Expose @SerializedName("last_updated") val lastUpdated: String?,
    @Expose @SerializedName("left_title") val leftTitle: String?,
    @Expose @SerializedName("left_subtitle") val leftSubtitle: String?,
    @Expose @SerializedName("right_title") val rightTitle: String?,
    @Expose @SerializedName("right_subtitle") val rightSubtitle: String?,
    @Expose @SerializedName("bg_image") private val bgImage: String?,
)
