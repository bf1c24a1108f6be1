/*
 * Gson model of an aerobar payload; every field carries @Expose, so a Gson built to skip fields
 * lacking that annotation still reads them.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.data.model.UiObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * assetId is read from "asset_id", or from the alternate key "id" when that key is present
 * instead.
 */
data class AerobarData(
    @Expose @SerializedName(value = "asset_id", alternate = ["id"]) val assetId: String?,
    @SerializedName("dismissible")
    @Expose
    val isDismissible: Boolean?,
    @SerializedName("acknowledge")
    @Expose
    val acknowledge: Boolean?,
    @SerializedName("ui_object")
    @Expose
    val uiObject: UiObject?
)
