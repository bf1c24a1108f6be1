package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** A server border: colours, width (dp) and corner radius (dp). */
data class Border(
    @Expose @SerializedName("colors") val colors: List<ColorData>? = null,
    @Expose @SerializedName("width") val width: Float? = null,
    @Expose @SerializedName("radius") val radius: Float? = null,
    @Expose @SerializedName("config") val config: Config? = null
) : Serializable {
    /** How the border is drawn; a list's border decoration is handed it (ZBorderDecoration.getBorderConfig). */
    class Config : Serializable
}
