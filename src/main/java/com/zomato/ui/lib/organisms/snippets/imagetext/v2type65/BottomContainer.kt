package com.zomato.ui.lib.organisms.snippets.imagetext.v2type65

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The bottom section of a card: its [button]. */
class BottomContainer(
    @Expose @SerializedName("button") val button: ButtonData? = null
) : Serializable
