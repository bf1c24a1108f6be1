package com.application.services.partner.support.model.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An entry of a support menu: a tape size the outlet can order ([title], its picture, and in [data] the lines
 * that describe it, the first being its subtitle).
 */
class SupportMenuItem(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("image_url") val imageUrl: String? = null,
    @Expose @SerializedName("data") val data: List<SupportMenuItem>? = null,
)

/** A pack of tape rolls the outlet can order: its price (rupees) and how many packs one order takes at most. */
class TapeUnitOption(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    /** Markdown. */
    @Expose @SerializedName("description") val description: String? = null,
    @Expose @SerializedName("price") val price: Int = 0,
    @Expose @SerializedName("max_count") val maxCount: Int = 0,
)

/** The tape order page: the sizes, the packs, the outlet's delivery address on file and its orders so far. */
class TapesResponse(
    @Expose @SerializedName("tapes") val tapes: List<SupportMenuItem>? = null,
    @Expose @SerializedName("units") val units: List<TapeUnitOption>? = null,
    @Expose @SerializedName("address") val address: SupportFormData? = null,
    @Expose @SerializedName("regions") val regions: List<TapeRegion>? = null,
)

/** A state and the cities tapes are delivered to in it. */
class TapeRegion(
    @Expose @SerializedName("state") val state: String? = null,
    @Expose @SerializedName("cities") val cities: List<String>? = null,
)

class TapeOrderRequest(
    @Expose @SerializedName("tape_id") val tapeId: String?,
    @Expose @SerializedName("units") val units: Map<String, Int>,
)

class TapeOrderResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("order_id") val orderId: String? = null,
    @Expose @SerializedName("total") val total: Int? = null,
)
