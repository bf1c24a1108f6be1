/*
 * Gson-mapped rounding settings: a flag for each corner, an all-corners flag and one shared
 * radius.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Corner flags default to null and the all-corners flag defaults to false; only cornerRadius is
 * mutable.
 */
data class CornerRadiusData(
	@Expose
	@SerializedName("top_left")
	val isTopLeft: Boolean? = null,
	@Expose
	@SerializedName("top_right")
	val isTopRight: Boolean? = null,
	@Expose
	@SerializedName("bottom_right")
	val isBottomRight: Boolean? = null,
	@Expose
	@SerializedName("bottom_left")
	val isBottomLeft: Boolean? = null,
	@Expose
	@SerializedName("all")
	val isRounded: Boolean? = false,
	@Expose
	@SerializedName("corner_radius")
	var cornerRadius: Int? = null
) : Serializable
