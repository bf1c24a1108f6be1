/*
 * Extends TagData with a rating value and how its stars are drawn: filled, unfilled and default
 * colours, a star icon, info and count texts, and a dimension config name.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

open class RatingData : TagData(), Serializable {
    @Expose
    @SerializedName("value")
    var value: Double? = null

    /**
     * Gson accepts this field under either key; if a payload carries both, the one read last wins.
     */
    @SerializedName(value = "starColor", alternate = ["star_color"])
    @Expose
    val starColor: ColorData? = null

    @SerializedName("star_unfilled_color")
    @Expose
    val starUnfilledColor: ColorData? = null

    @SerializedName("default_color")
    @Expose
    val defaultColor: ColorData? = null

    @SerializedName("star_icon")
    @Expose
    val starIcon: IconData? = null

    /** Texts shown after the stars, e.g. the rating and how many rated. */
    @SerializedName("info_text")
    @Expose
    val ratingInfoText: TextData? = null

    @SerializedName("count_text")
    @Expose
    val ratingCountText: TextData? = null

    /** A RATING_DIMEN_TYPES size the rating is drawn at. */
    @SerializedName("dimension_config")
    @Expose
    val dimensionConfig: String? = null
}
