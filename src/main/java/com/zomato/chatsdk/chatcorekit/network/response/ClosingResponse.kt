package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/** The banner a closed chat shows: its text and two buttons. */
class ClosingResponse(
    @Expose @SerializedName("title") val title: TextData2?,
    @Expose @SerializedName("primary_button") val primaryButton: SubmitButtonResponse?,
    @Expose @SerializedName("secondary_button") val secondaryButton: SubmitButtonResponse?
) : Serializable
