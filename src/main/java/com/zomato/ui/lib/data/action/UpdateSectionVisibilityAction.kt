package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/** A tab's action that picks the page sections it shows. */
class UpdateSectionVisibilityAction(
    @Expose @SerializedName("sections") val sections: List<CrystalSectionVisibility>? = null
) : ActionData
