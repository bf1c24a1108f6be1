/*
 * Holds the data for one snippet container, filled from JSON by Gson through the serialized names
 * on each field, with every field defaulting to null or false so that missing keys leave it unset.
 * Serializable lets the whole object, with its nested data, travel where Java serialization is
 * needed.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.lib.data.TimerData
import java.io.Serializable

data class RightContainerData(
    @Expose @SerializedName("title") val titleData: TextData2? = null,
    @Expose @SerializedName("subtitle1") val subtitleData: TextData2? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("image") val image: ImageData2? = null,
    @Expose @SerializedName("icon") val icon: IconData? = null,
    @Expose @SerializedName("stepper") val stepper: StepperData? = null,
    @Expose @SerializedName("timer_data") val timerData: TimerData? = null,
    var isTimerFinished: Boolean? = false
) : Serializable, BgColorProvider
