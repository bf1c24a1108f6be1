/*
 * Holds a game snippet for a recycler list, parsed from JSON: an asset catalogue, one animating
 * asset, the game boards, a title, a subtitle and a background colour. It joins the list machinery
 * by implementing RecyclerItemData and the span, click and background interfaces, and it overrides
 * bgColor and spanLayoutConfig.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanCountProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import java.io.Serializable

/**
 * The subtitle property maps from the key subtitle1, and spanLayoutConfig has no JSON key at all.
 */
data class GameSnippetType1Data(
	@Expose
	@SerializedName("assets_catalogue")
	val assetCatalogue: List<AnimationPathItem>? = null,
	@Expose
	@SerializedName("animating_asset")
	val animatingAsset: AnimationPathItem? = null,
	@Expose
	@SerializedName("game_boards")
	val gameBoards: List<GameBoardItem>? = null,
	@Expose
	@SerializedName("title")
	val title: TextData2? = null,
	@Expose
	@SerializedName("subtitle1")
	val subtitle: TextData2? = null,
	@Expose
	@SerializedName("bg_color")
	override var bgColor: ColorData? = null,

	override var spanLayoutConfig: SpanLayoutConfig? = null,

	) : Serializable, RecyclerItemData, SpanLayoutHolder, ClickActionProvider, SpanCountProvider, BgColorProvider
