package com.zomato.ui.lib.organisms.snippets.imagetext.v2type56

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** V2 image-text type 56, a pill: its fill and border colours. */
data class V2ImageTextSnippetDataType56(
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null
) : Serializable
