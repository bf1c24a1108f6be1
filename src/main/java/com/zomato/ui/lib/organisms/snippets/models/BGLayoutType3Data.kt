package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** Background layout type 3 from the server: its action button. */
data class BGLayoutType3Data(
    @Expose @SerializedName("button") val button: ButtonData? = null
) : Serializable
