/*
 * Describes one filter option: tag, name, hint, count, open priority and a selection flag.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * If count, openPriority or isSelected is missing from the JSON, Gson leaves it 0 or false.
 */
data class Filter(
    @SerializedName("tag")
    @Expose
    val tag : String?,
    @SerializedName("name")
    @Expose
    val name: String?,
    @SerializedName("hint")
    @Expose
    val hint: String?,
    @SerializedName("count")
    @Expose
    val count: Int,
    @SerializedName("openPriority")
    @Expose
    val openPriority: Int,
    @SerializedName("isSelected")
    @Expose
    val isSelected: Boolean
)
