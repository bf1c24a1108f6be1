/*
 * Gson model for a star rating snippet, holding per-rating header texts, star rating settings,
 * primary and secondary click actions and a background colour. The view looks up headerStateData
 * at rating minus one, so its entries must be ordered by star count starting at one.
 * isRatingChanged, border and the two radii carry no @SerializedName or @Expose annotation, unlike
 * the fields above them.
 */
package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BackgroundBorderProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemProvider

import java.io.Serializable

/**
 * clickAction, secondaryClickActions and bgColor have no default value, so Kotlin callers must
 * pass them; every other field defaults to null.
 */
data class AddRatingSnippetType1Data(
    @SerializedName("header_states_data")
    @Expose
    val headerStateData: List<HeaderStateData>? = null,

    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData? = null,

    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData? = null,

    @SerializedName("star_rating")
    @Expose
    val starRating: StarRating? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?,

    @SerializedName("secondary_click_action")
    @Expose
    val secondaryClickActions: List<ActionItemData>?,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData?,

    var isRatingChanged: Boolean? = null,

    override var border: Border? = null,

    override var topRadius: Float? = null,

    override var bottomRadius: Float? = null
) : RecyclerItemData, Serializable, ClickActionProvider, BackgroundBorderProvider, ItemProvider
