/*
 * Describes what one counter header state shows, as JSON-mapped fields: background gradient and
 * image, a prefix image with its scale factor, prefix, suffix, title and subtitle texts, the
 * counter data, and an action for an overlay animation. Every property is private, nullable and
 * defaults to null. The class declares no equals, so two instances compare by identity.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class CounterTextSwitcherData(
    @Expose @SerializedName("bg_gradient") private val bgGradientColorData: GradientColorData? = null,
    @Expose @SerializedName("prefix_image") private val prefixImage: ImageData? = null,
    @Expose @SerializedName("bg_image") private val image: ImageData? = null,
    @Expose @SerializedName("prefix_text") private val prefix_text: TextData? = null,
    @Expose @SerializedName("suffix_text") private val suffix_text: TextData? = null,
    @Expose @SerializedName("title_text") private val titleData: TextData? = null,
    @Expose @SerializedName("counter_data") private val counterData: TextSwitcherCounterData? = null,
    @Expose @SerializedName("subtitle") private val subTitleData: TextData? = null,
    @Expose @SerializedName("image_scale_factor") private val prefixImageScale: Float? = null,
    @Expose @SerializedName("overlay_animation_click_action") private val overlayData: ActionItemData? = null
) : Serializable
