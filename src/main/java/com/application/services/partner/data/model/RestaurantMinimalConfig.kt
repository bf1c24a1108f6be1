/*
 * Gson model for a restaurant card's layout. It nests text configs under `title`, `desc` and
 * `info`, plus image and toggle configs.
 */
package com.application.services.partner.data.model

import com.application.services.partner.ui.snippet.model.ToggleConfig
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to null when its key is missing. `id` is an `Int` here, unlike the `String`
 * id in `RestaurantCardRVData`.
 */
data class RestaurantMinimalConfig(

	@field:Expose
	@field:SerializedName("title")
	val title: ZMTextConfig? = null,

	@field:Expose
	@field:SerializedName("desc")
	val desc: ZMTextConfig? = null,

	@field:Expose
	@field:SerializedName("info")
	val info: ZMTextConfig? = null,

	@field:Expose
	@field:SerializedName("id")
	val id: Int? = null,

	@field:Expose
	@field:SerializedName("image")
	val image: ZMImageConfig? = null,

	@field:Expose
	@field:SerializedName("toggle")
	val toggle: ToggleConfig? = null,

    @field:Expose
    @field:SerializedName("deeplink")
    val deeplink: String? = null
)
