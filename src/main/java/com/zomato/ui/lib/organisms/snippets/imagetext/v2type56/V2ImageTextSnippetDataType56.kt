package com.zomato.ui.lib.organisms.snippets.imagetext.v2type56

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** V2 image-text type 56, a pill: its fill and border colours, its tag (whose colour fills the pill once laid out) and the action a tap on it runs. */
data class V2ImageTextSnippetDataType56(
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("tag") @Expose val tagData: TagData? = null
) : Serializable
