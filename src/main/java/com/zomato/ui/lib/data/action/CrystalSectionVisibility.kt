package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Whether the section [sectionId] (a snippet's layout id) is shown. */
data class CrystalSectionVisibility(
    @Expose @SerializedName("section_id") val sectionId: String? = null,
    @Expose @SerializedName("is_visible") val isVisible: Boolean = true
) : Serializable
