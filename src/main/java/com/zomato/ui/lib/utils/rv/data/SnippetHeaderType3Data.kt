/*
 * Models a snippet header that Gson decodes, with a title, a subtitle, a background image, a click
 * action and a background gradient. Unlike SnippetHeaderType2Data, its subtitle comes from the
 * "subtitle" key.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

import java.io.Serializable

/**
 * The JSON keys "bg_image" and "gradient" fill backgroundImage and bgGradient. Every parameter has
 * a default, so Kotlin emits a no-argument constructor and any missing key stays null.
 */
data class SnippetHeaderType3Data(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("bg_image")
    @Expose
    val backgroundImage: ImageData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("gradient")
    @Expose
    val bgGradient: GradientColorData? = null
) : BaseSnippetData(), RecyclerItemData, SpanLayoutHolder, Serializable
