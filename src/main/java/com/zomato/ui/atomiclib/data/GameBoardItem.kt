/*
 * Describes one game board read from JSON: an id, a background animation item and its asset
 * positions, each null when its key is absent.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GameBoardItem(
	@Expose
	@SerializedName("game_board_id")
	val gameBoardId: String? = null,

	@Expose
	@SerializedName("background")
	val background: AnimationPathItem? = null,

	@Expose
	@SerializedName("assets_position")
	val assetPosition: List<AssetPosition>? = null,

	) : Serializable
