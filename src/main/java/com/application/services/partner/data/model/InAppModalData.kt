/*
 * Gson-mapped settings for an in-app modal: whether it needs acknowledging and can be dismissed,
 * the related asset id, entity id and type, and the UI object to show. Every field defaults to
 * null.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InAppModalData(
    @Expose
    @SerializedName("acknowledge")
    val acknowledge: Boolean? = null,

    @Expose
    @SerializedName("asset_id")
    val assetId: Int? = null,

    @Expose
    @SerializedName("dismissible")
    val dismissible: Boolean? = null,

    @Expose
    @SerializedName("entity_id")
    val entityId: String? = null,

    @Expose
    @SerializedName("entity_type")
    val entityType: String? = null,
    @Expose
    @SerializedName("ui_object")
    val uiObject: UiObject? =null
)
