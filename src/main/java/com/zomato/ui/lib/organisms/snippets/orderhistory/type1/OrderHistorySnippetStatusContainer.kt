package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import java.io.Serializable

/**
 * Status container model:
 *      bottomTitle: status text
 *      imageData: status image
 *      rightButton: right button
 *      ratingSnippetData: rating data
 *      bgColor, borderColor: container colors
 */
data class OrderHistorySnippetStatusContainer(
    @SerializedName("title") @Expose val bottomTitle: TextData2? = null,
    @SerializedName("image") @Expose val imageData: ImageData2? = null,
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null,
    @SerializedName("rating") @Expose val ratingSnippetData: RatingSnippetItemData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : Serializable
