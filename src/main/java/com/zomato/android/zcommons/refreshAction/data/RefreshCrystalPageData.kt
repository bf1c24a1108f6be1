/*
 * Describes a tab refresh with postback parameters, a loader flag and alternate actions, each read
 * by Gson from its serialized key.
 */
package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * shouldShowLoader defaults to true, and an absent key keeps it true when Gson uses the generated
 * no-argument constructor.
 */
data class RefreshCrystalPageData(
    @Expose
    @SerializedName("tab_id")
    private val tabId: String? = null,

    @Expose
    @SerializedName("postback_params")
    private val postbackParams: String? = null,

    @Expose
    @SerializedName("should_show_loader")
    private val shouldShowLoader: Boolean? = true,

    @Expose
    @SerializedName("alternate_actions")
    private val alternateActions: List<ActionItemData>? = null
) : Serializable
