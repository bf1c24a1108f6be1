/*
 * Holds the styling and behaviour settings of a tab snippet, with one nullable property per
 * setting. Gson fills the properties marked with Expose from their snake_case JSON keys. The
 * JvmField properties carry no JSON name. They are set through the constructor, and a Gson
 * instance that skips fields without Expose leaves them null. Every property defaults to null, so
 * a caller passes only the settings it needs.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor. Gson can
 * call it, so fields missing from the JSON stay null. The alternate names let active_primary_color
 * be read from selected_color, and active_secondary_color from unselected_color. The private
 * properties have no getter, so other code cannot read them. These are id, dontPropagateFilters,
 * wrapHeight, shouldStickToTopOnScroll and shouldPreCurateChildren. The var properties can be
 * changed after parsing: alignment, bgColor, isFullWidth, border, wrapHeight and
 * shouldPreCurateChildren.
 */
data class TabConfig(
    @Expose @SerializedName("id") private val id: String? = null,
    @Expose @SerializedName("dont_propagate_filters") private val dontPropagateFilters: Boolean? = null,
    @Expose @SerializedName("tab_indicator_color") val indicatorColor: ColorData? = null,
    @Expose @SerializedName("tab_mode") val tabMode: TabSnippetMode? = null,
    @Expose @SerializedName("max_width") val maxWidth: Int? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Int? = null,
    @Expose @SerializedName(value = "active_primary_color", alternate = ["selected_color"]) val activePrimaryColor: ColorData? = null,
    @Expose @SerializedName(value = "active_secondary_color", alternate = ["unselected_color"]) val activeSecondaryColor: ColorData? = null,
    @Expose @SerializedName("selected_border_color") val selectedBorderColor: ColorData? = null,
    @Expose @SerializedName("unselected_border_color") val unselectedBorderColor: ColorData? = null,
    @Expose @SerializedName("selected_text_color") val selectedTextColor: ColorData? = null,
    @Expose @SerializedName("unselected_text_color") val unselectedTextColor: ColorData? = null,
    @Expose @SerializedName("selected_subtitle_text_color") val selectedSubtitleTextColor: ColorData? = null,
    @Expose @SerializedName("unselected_subtitle_text_color") val unselectedSubtitleTextColor: ColorData? = null,
    @Expose @SerializedName("indicator_height") val indicatorHeight: Int? = null,
    @Expose @SerializedName("wrap_height") private var wrapHeight: Boolean? = null,
    @Expose @SerializedName("alignment") var alignment: String? = null,
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
    @Expose @SerializedName("selected_border_width") val selectedBorderWidth: Int? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("border_width") val borderWidth: Int? = null,
    @Expose @SerializedName("stick_on_top") private val shouldStickToTopOnScroll: Boolean? = null,
    @JvmField val marginStart: Int? = null,
    @JvmField val defaultMarginEnd: Int? = null,
    @JvmField val marginTop: Int? = null,
    @JvmField val marginBottom: Int? = null,
    @JvmField val defaultPadding: Int? = null,
    @JvmField val selectedTextColorID: Int? = null,
    @JvmField val unSelectedTextColorID: Int? = null,
    @JvmField val selectedBgColorData: ColorData? = null,
    @JvmField val unselectedBgColorData: ColorData? = null,
    @JvmField val tabHeight: Int? = null,
    @JvmField val selectedTitleFontType: Int? = null,
    @JvmField val unselectedTitleFontType: Int? = null,
    @Expose @SerializedName("is_full_width") var isFullWidth: Boolean? = null,
    @JvmField val shouldNotShowTabRippleColor: Boolean? = null,
    @Expose @SerializedName("should_pre_curate_children") private var shouldPreCurateChildren: Boolean? = null,
    @Expose @SerializedName("border") var border: Border? = null,
    @JvmField val selectedTextColorAttrID: Int? = null,
    @JvmField val paddingTopBottom: Int? = null,
    @JvmField val paddingLeftRight: Int? = null,
    @JvmField val bottomStripDividerHeight: Int? = null,
    @JvmField val tabSelectedUnderlineColor: Int? = null,
    @JvmField val tabUnSelectedUnderlineColor: Int? = null,
    @JvmField val iconHeight: Int? = null,
    @JvmField val themeColor: Int? = null
) : Serializable
