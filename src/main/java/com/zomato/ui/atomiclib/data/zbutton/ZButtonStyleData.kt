package com.zomato.ui.atomiclib.data.zbutton

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * A "show more / show less" toggle row of a list: text, or altText while useAltText, its colours,
 * and the action that expands or collapses the rows it stands for; isSelected is true while they
 * are expanded.
 */
data class ZButtonStyleData(
    @Expose @SerializedName("text") val text: TextData? = null,
    @Expose @SerializedName("alt_text") val altText: TextData? = null,
    @Expose @SerializedName("use_alt_text") var useAltText: Boolean? = null,
    @Expose @SerializedName("tint_color") val tintColor: ColorData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("is_selected") var isSelected: Boolean? = null
) : RecyclerItemData, ClickActionProvider
