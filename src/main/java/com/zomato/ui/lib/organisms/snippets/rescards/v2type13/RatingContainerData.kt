/*
 * Gson-mapped model for a rating container, carrying its styling, rating snippet, right button,
 * subtitle, alignment and click action. It extends BaseTrackingData.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Every field defaults to null. The rating field accepts either "rating" or "rating_snippet", and
 * if both keys appear, Gson keeps the one it reads last. Alignment is a raw string with no allowed
 * values enforced here.
 */
data class RatingContainerData(
        @SerializedName("border")
        @Expose
        val border: Border? = null,

        @SerializedName("separator_color")
        @Expose
        val separatorColor: ColorData? = null,

        @SerializedName(value = "rating", alternate = ["rating_snippet"])
        @Expose
        val ratingData: RatingSnippetItemData? = null,

        @SerializedName("right_button")
        @Expose
        val rightButton: ButtonData? = null,

        @SerializedName("subtitle")
        @Expose
        val subtitle: TextData2? = null,

        @SerializedName("alignment")
        @Expose
        val alignment: String? = null,

        @SerializedName("click_action")
        @Expose
        val clickAction: ActionItemData? = null
) : BaseTrackingData()
