/*
 * Holds the rating section of an order history snippet. It carries a title, a mutable list of
 * rating items, a bottom button, separate click actions for the container and for changing a
 * rating, and a max-rating animation.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import java.io.Serializable

/**
 * isBottomButtonVisible and rating have no SerializedName or Expose. A Gson set to require Expose
 * skips them. Both are vars, so they can change after parsing, and rating starts at 0 while
 * visibility starts at null.
 */
data class OrderHistoryType2RatingContainer(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,

    @SerializedName("rating_snippets")
    @Expose
    val ratingSnippet: MutableList<RatingSnippetItemData>? = null,

    @SerializedName("bottom_button")
    @Expose
    var bottomButton: ButtonData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("rating_change_click_action")
    @Expose
    val clickActionV2: ActionItemData? = null,

    @SerializedName("max_rating_lottie")
    @Expose
    val maxRatingLottie: AnimationData? = null,

    @SerializedName("rating_change_secondary_click_action")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,

    var isBottomButtonVisible: Boolean? = null,
    var rating: Int? = 0
) : InteractiveBaseSnippetData(), Serializable
