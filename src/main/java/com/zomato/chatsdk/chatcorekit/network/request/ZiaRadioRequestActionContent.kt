package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A radio option's answer: the value of the choice picked, null when none was. */
data class ZiaRadioRequestActionContent(
    @SerializedName("value") val value: String?,
) : Serializable
