/*
 * Holds the content of a text snippet's bottom container, mapped by Gson from the keys "title",
 * "subtitle1", "right_button" and "bg_color".
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData2

import java.io.Serializable

/**
 * Being Serializable lets it travel inside Java-serialized payloads, and bgColor stays mutable for
 * BgColorProvider.
 */
data class TextSnippetType6BottomContainer(
  @Expose @SerializedName("title") val titleData: TextData2? = null,
  @Expose @SerializedName("subtitle1") val subtitle1Data: TextData2? = null,
  @Expose @SerializedName("right_button") val rightButtonData: ButtonData? = null,
  @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null
) : Serializable,
  BgColorProvider
