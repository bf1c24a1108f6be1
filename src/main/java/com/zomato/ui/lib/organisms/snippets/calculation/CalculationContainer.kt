package com.zomato.ui.lib.organisms.snippets.calculation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** One line of a calculation: its label and its amount. */
data class CalculationContainer(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null
) : Serializable
