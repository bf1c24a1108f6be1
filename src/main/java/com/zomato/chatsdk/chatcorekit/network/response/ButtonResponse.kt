package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The button a message carries under its bubble. */
class ButtonResponse(
    @Expose @SerializedName("button") val button: ButtonData?
) : Serializable
