/*
 * Gson-mapped description of a tooltip bubble: fill and border colours, title text, corner radius
 * in dp, and the horizontal point in dp where its pointer triangles are centred.
 */
package com.zomato.ui.lib.data.tooltipsnippet.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * When colours, radius or centre point are null, the tooltip view uses its own fallback values.
 */
class TooltipContainerData(
        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null,
        @SerializedName("border_color")
        @Expose
        val borderColor: ColorData? = null,
        @SerializedName("title")
        @Expose
        val title: TextData2? = null,
        @SerializedName("corner_radius")
        @Expose
        val cornerRadius: Int? = null,
        @SerializedName("center_point")
        @Expose
        val centerPoint: Double? = null,
        @SerializedName("click_action")
        @Expose
        val clickAction: ActionItemData? = null
) : Serializable
