package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A stepper option's answer: the quantity picked. */
data class StepperActionContent(
    @SerializedName("quantity") val quantity: Int,
) : Serializable
