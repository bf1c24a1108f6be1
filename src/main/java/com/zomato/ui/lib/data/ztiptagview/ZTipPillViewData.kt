/*
 * Describes one tip pill in a list. Its JSON-mapped content covers top and bottom
 * ZTipTagContainerData blocks, text with markdown flags, an amount, an image, an animation, and
 * the radius and height. A ZTipInputTextData textfield holds the custom-tip input with its limits.
 * The trailing unannotated vars, from viewindex to snippetId, have no JSON keys.
 */
package com.zomato.ui.lib.data.ztiptagview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.animation.DuplicateViewAnimatorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson keeps defaults
 * such as markDownVersion 1 for absent keys. Equality uses only these constructor properties, not
 * fields inherited from BaseTrackingData. Percentage is private, so only the constructor, copy or
 * Gson can set it.
 */
data class ZTipPillViewData(
    @SerializedName("custom_tip_card")
    @Expose
    val customTipCard: Boolean? = false,

    @SerializedName("is_enlarged") @Expose val isEnlarged: Boolean? = null,
    @SerializedName("top_container") @Expose val topContainer: ZTipTagContainerData? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: ZTipTagContainerData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("text") @Expose var text: String? = null,
    @SerializedName("is_markdown") @Expose val isMarkdown: Int? = null,
    @Expose @SerializedName("markdown_version") var markDownVersion: Int? = 1,
    @SerializedName("amount")
    @Expose
    var amount: Double? = null,
    @SerializedName("percentage") @Expose private var percentage: Int? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("textfield") @Expose val textfield: ZTipInputTextData? = null,
    @SerializedName("tips_animation") @Expose val tipsAnimation: DuplicateViewAnimatorData? = null,
    @SerializedName("is_selected") @Expose var isSelected: Boolean? = null,
    @SerializedName("radius") @Expose var tipRadius: Float? = null,
    @SerializedName("height") @Expose var height: Float? = null,
    var viewindex: Int = 0,
    var mostTippedAmount: Double? = null,
    var currency: String? = null,
    var customTipAmount: String? = null,
    var suffixIconData: IconData? = null,
    var snippetId: String? = null
) : BaseTrackingData(), RecyclerItemData
