package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.data.button.ToggleButtonData

/** Action snippet type 4: a title beside a switch, whose state is [toggleData]'s isSelected. */
class ActionSnippetType4Data(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("toggle_button") val toggleData: ToggleButtonData? = null
) : BaseSnippetData()
