package com.zomato.android.zcommons.popups

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable

/** A custom alert popup from the server: its button and the animation played over it. */
class CustomAlertPopupData(
    @SerializedName("action_button") @Expose val actionButton: ButtonData? = null,
    @SerializedName("animation_data") @Expose val animationData: AnimationData? = null
) : Serializable
