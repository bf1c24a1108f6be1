package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Whether the page section with this id is shown; a section the server leaves unmarked stays shown. */
class CrystalSectionVisibility(
    @Expose @SerializedName("section_id") val sectionId: String? = null,
    @Expose @SerializedName("is_visible") val isVisible: Boolean = true
) : Serializable
