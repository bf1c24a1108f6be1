package com.zomato.ui.lib.data.connectingLink

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import java.io.Serializable

/**
 * Connecting link type 1: a title and a right button; when [radioDropdown] has items, the button
 * opens them as a radio list instead of reporting its tap.
 */
class ConnectingLinkSnippetType1Data(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("right_button") val rightButtonData: ButtonData? = null,
    @Expose @SerializedName("radio_dropdown") val radioDropdown: ZRadioDropdown? = null
) : BaseSnippetData()

/** The options a connecting link's right button opens; one of them is selected. */
class ZRadioDropdown(
    @Expose @SerializedName("items") val items: List<ZRadioDropdownItem?>? = null
) : Serializable

/** One option: its label and whether it is the chosen one. */
class ZRadioDropdownItem(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("is_selected") var isSelected: Boolean? = null
) : Serializable
