/*
 * Extends the shared button model with a dismiss flag and a label read from "dismiss_button_text".
 */
package com.zomato.ui.lib.data.ztiptagview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData

data class ZCustomTipButtonData(
    var dismiss: Boolean = false,
    @SerializedName("dismiss_button_text")
    @Expose
    var dismissText: String? = null
) : ButtonData()
