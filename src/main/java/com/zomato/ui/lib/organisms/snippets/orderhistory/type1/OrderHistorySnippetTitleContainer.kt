package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * Model including title, subtitle and image data with tag data
 *
 */
data class OrderHistorySnippetTitleContainer(
    @SerializedName("title") @Expose val titleData: TextData2? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData2? = null,
    @SerializedName("image") @Expose val imageData: ImageData2? = null,
    @SerializedName("tag") @Expose val tagData: TagData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : Serializable
