/*
 * Describes one banner asset: its id, whether it can be dismissed or acknowledged, the entity it
 * points to, and its UI object.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BannerResponse(
    @Expose @SerializedName("asset_id") val assetId: Int?,
    @Expose @SerializedName("dismissible") val isDismissible: Boolean?,
    @Expose
    @SerializedName(value = "ui_object", alternate = ["uiObject"])
    val uiObject: UiObject?,
    @Expose @SerializedName("entity_type") val entityType: String?,
    @Expose @SerializedName("entity_id") val entityId: String?,
    @Expose @SerializedName("acknowledge") val acknowledge: Boolean?
)
