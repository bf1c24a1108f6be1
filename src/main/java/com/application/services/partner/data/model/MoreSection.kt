/*
 * A titled group of MoreSubSection entries, where both the title and the list may be null.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MoreSection (
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("sub_sections")
    @Expose
    val subsections : List<MoreSubSection>?)
