package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * An action's data that names a button to show: one button, or a pair that a card swaps between
 * (the first one's click is the one that counts).
 */
data class ButtonActionData(
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("button_pair") val buttonPair: ButtonPairData? = null
) : Serializable

data class ButtonPairData(
    @Expose @SerializedName("first_button") val firstButton: ButtonData? = null,
    @Expose @SerializedName("second_button") val secondButton: ButtonData? = null
) : Serializable
