/*
 * Describes a round icon button's JSON data: an icon code, type, size, colors and a click action.
 * Gson fills the annotated fields, while explicitStrokeWidth and id are set only through the
 * constructor. Equality comes from the constructor properties, and tracking data is inherited from
 * BaseTrackingData.
 */
package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ViewUtils2

import java.io.Serializable

data class CircularIconData (
    @SerializedName("code")
    @Expose
    private val _code: String? = null,
    @SerializedName("type")
    @Expose
    var type: String? = null,

    @SerializedName("size")
    @Expose
    var size: String? = null,
    @SerializedName("color")
    @Expose
    var color: ColorData? = null,

    @SerializedName("border_color")
    @Expose
    var borderColor: ColorData? = null,
    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,
    @SerializedName("click_action")
    @Expose
    private var clickAction: ActionItemData? = null,
    @JvmField val explicitStrokeWidth: Int? = null,
    @JvmField val id: Int? = null
) : BaseTrackingData(), Serializable  {
    /**
     * Computed on every read by passing the private raw code through ViewUtils2.trimCode, so
     * callers never see the untrimmed value.
     */
    val formattedCode: String?
        get() = ViewUtils2.trimCode(_code)
}
