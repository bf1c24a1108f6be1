/*
 * Holds one switch option that Gson parses from JSON keys such as post_key, is_applied and
 * color_config, as a radio item that also carries tracking lists. Its private properties are read
 * only through getters, so outside code can read the applied state, colour config and prefix icon
 * config but cannot change them. The tracked flag is the only state changed through a method.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import com.zomato.ui.lib.data.checkbox.BaseRadioItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SwitchItem(
    @SerializedName("post_key")
    @Expose
    private val key: String? = null,
    @SerializedName("is_applied")
    @Expose
    private var isApplied: Boolean? = null,
    @SerializedName("color_config")
    @Expose
    private var colorConfig: SwitchColorConfigData? = null,
    @SerializedName("prefix_icon_config")
    @Expose
    private var prefixIconConfig: SwitchIconConfigData? = null,
    @SerializedName("click_action")
    @Expose
    private val clickAction: ActionItemData? = null,
    @SerializedName("tracking_data")
    @Expose
    override val trackingDataList: List<TrackingData>? = null,
    val cleverTapTrackingDataList: List<TrackingData>? = null,
    val appsFlyerTrackingDataList: List<TrackingData>? = null,
    val firestoreTrackingList: List<TrackingData>? = null,
    val appsEventMetaDataList: List<TrackingData>? = null,
    private var isTracked: Boolean = false,
) : BaseRadioItemData(), TrackingDataHolder {
    /**
     * Both tracking opt-outs return false, so neither click nor impression tracking is turned off
     * for this item.
     */
    override fun disableClickTracking() = false

    override fun disableImpressionTracking() = false

    fun getColorConfig(): SwitchColorConfigData? {
        return colorConfig
    }

    fun getPrefixIconConfig(): SwitchIconConfigData? {
        return prefixIconConfig
    }

    /**
     * Returns null rather than false when is_applied was absent, so callers must choose how to
     * treat a missing value.
     */
    fun getIsApplied(): Boolean? {
        return isApplied
    }

    /**
     * False unless true was passed at construction or setTracked has been called.
     */
    fun isTracked(): Boolean = isTracked

    // Always marks the item as tracked, whatever value is passed
    fun setTracked(isTracked: Boolean) {
        this.isTracked = true
    }
}
