/*
 * Holds one image-text snippet of type 37 as a data object that Gson fills from JSON. Each
 * property carrying @SerializedName is read from the snake_case key named there. Every property
 * defaults to null, or to 0f for the padding, so a missing key leaves that part absent. The class
 * extends BaseSnippetData and implements several provider interfaces, so the same instance can be
 * handed to code that asks only for its click action, background, border or span layout.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type37

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.zomato.ui.atomiclib.data.interfaces.BorderProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanCountProvider

/**
 * The JSON key bg_color fills snippetBg, not the bgColor override. bgColor, spanLayoutConfig and
 * additionalTruncatePadding carry no Gson annotations, so none of them is read from a snake_case
 * key. The properties declared var (borderColor, cornerRadius, subtitleTailTextColor and the var
 * overrides) can be changed after parsing. Because this is a data class, such a change also
 * changes the results of equals and hashCode, which matters if the instance sits in a hash-based
 * collection.
 */
data class V2ImageTextSnippetDataType37(
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("title")
        override val titleData: TextData? = null,
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("subtitle")
        override val subtitleData: TextData? = null,
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("subtitle2")
        val subtitle2Data: TextData? = null,
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("image")
        override val imageData: ImageData? = null,
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("bg_image")
        val bgImage: ImageData? = null,
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("right_button")
        val rightButton: ButtonData? = null,
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("click_action")
        override val clickAction: ActionItemData? = null,
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("bg_color")
        val snippetBg: ColorData? = null,
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("border_color")
        var borderColor: ColorData? = null,
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("corner_radius")
        var cornerRadius: Float? = null,
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("subtitle_tail_text_color")
        var subtitleTailTextColor: ColorData? = null,
        override var spanLayoutConfig: SpanLayoutConfig? = null,
        override var bgColor: ColorData? = null,
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("gradient")
        override var gradientColorData: GradientColorData? = null,
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("border")
        override var border: Border? = null,
        val additionalTruncatePadding: Float = 0f,
): BaseSnippetData(), SpanLayoutHolder, ClickActionProvider, SpanCountProvider, BgColorProvider2, BgColorProvider, BorderProvider, RecyclerItemData
