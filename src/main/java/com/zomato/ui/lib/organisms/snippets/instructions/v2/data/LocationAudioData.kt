package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The recorded audio a rider plays for a location; a cancelled audio pill hands on its click action. */
class LocationAudioData(
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
) : Serializable
