/*
 * Holds a button underline's style: a type string and a color, both filled by Gson and null unless
 * the JSON supplies them.
 */
package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

import java.io.Serializable

class UnderlineButtonData : Serializable {
    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("color")
    @Expose
    var color: ColorData? = null
}
