/*
 * Gson model of a generic listing page, with a header, bottom button and snippet results at top
 * level. It also holds a nested GenericListingResponseData under "response", which has its own
 * header and results. Extra fields cover blocker items, a staggered-layout flag, background color,
 * page id and an action. It extends BaseTrackingData and implements ClickActionProvider and
 * BgColorProvider, the latter through bgColor.
 */
package com.zomato.android.zcommons.genericlisting.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * headerTitle holds the HeaderData read from header_data, and bgColor is a var, so it can be
 * reassigned after parsing.
 */
data class GenericListingResponse(
    @SerializedName("header_data")
    @Expose
    val headerTitle: HeaderData?,
    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData?,
    @SerializedName("results")
    @Expose
    val results: List<SnippetResponseData>?,
    @SerializedName("response")
    @Expose
    val genericListingResponseData: GenericListingResponseData?,
    @SerializedName("blocker_items")
    @Expose
    val blockerItems: List<BlockerItemData>? = null,
    @SerializedName("use_staggered")
    @Expose
    val useStaggered: Boolean? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("page_id")
    @Expose
    val pageId: String? = null,
    @SerializedName("action_item_data")
    @Expose
    val actionItemData: ActionItemData? = null
): BaseTrackingData(), ClickActionProvider, BgColorProvider
