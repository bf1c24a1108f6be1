/*
 * Gson maps the asset_id, ui_object, entity_type and entity_id keys onto these nullable fields, so
 * any key absent from the JSON is left null.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class  LottieResponse(
            @SerializedName("asset_id")
            @Expose
            val assetId: Int?,

            @SerializedName("ui_object")
            @Expose
            val uiObject: UiObject?,

            @SerializedName("entity_type")
            @Expose
            val entityType: String?,

            @SerializedName("entity_id")
            @Expose
            val entityId: String?)
