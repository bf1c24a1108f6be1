package com.zomato.ui.atomiclib.data.inputtext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A server text field: the text it starts with and its hint. */
open class InputTextData(
    @Expose @SerializedName("text") val text: TextData? = null,
    @Expose @SerializedName("placeholder") val placeholder: TextData? = null
) : Serializable
