/*
 * Holds one selectable dropdown entry parsed by Gson: a key, display text and an optional click
 * action.
 */
package com.zomato.ui.lib.data.dropdown

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * All properties default to null, so an entry missing every key still parses.
 */
data class ZDropdownOptionsData(
    @SerializedName("key")
    @Expose
    val key: String? = null,

    @SerializedName("display_name")
    @Expose
    val displayName: String? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null
) : Serializable
