package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The data of a tab's action that shows the sections it lists (by their layout ids). */
data class UpdateSectionVisibilityAction(
    @Expose @SerializedName("sections") val sections: List<CrystalSectionVisibility>? = null
) : Serializable
