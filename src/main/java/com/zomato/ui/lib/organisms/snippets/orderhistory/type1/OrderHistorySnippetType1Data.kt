/*
 * Defines the server-driven data for an order-history card, read by Gson as the JSON keys named in
 * each annotation. It has optional title, info and status sections, a click action, and styling
 * switches for shadow, border and corner radius. It plugs into generic recycler lists through
 * UniversalRvData, carries tracking data through its base class, and supplies spacing through
 * SpacingProvider.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Every property is nullable. The three containers have no default, so Kotlin callers must pass
 * them, even if only as null, while the click action and styling fields may be left out.
 */
data class OrderHistorySnippetType1Data
(
    @Expose
    @SerializedName("title_container")
    val titleContainer: OrderHistorySnippetTitleContainer?,

    @Expose
    @SerializedName("info_container")
    val infoContainer: OrderHistorySnippetInfoContainer?,

    @Expose
    @SerializedName("status_container")
    val statusContainer: OrderHistorySnippetStatusContainer?,

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("disable_shadow")
    val disableShadow: Boolean? = null,

    @Expose
    @SerializedName("enable_border")
    val enableBorder: Boolean? = null,

    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Int? = null,

    override val spacingConfiguration: SpacingConfig? = null,

) : BaseTrackingData(), UniversalRvData, SpacingProvider
{
    // The spacing config has no @Expose or @SerializedName, so a Gson instance that requires
    // @Expose skips it.
}
