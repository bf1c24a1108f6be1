/*
 * Pairs a pill's state string with a SelectionConfig for each of the selected, unselected and
 * disabled states, all nullable; nothing in this class picks the config that matches the state.
 */
package com.zomato.ui.lib.organisms.snippets.cart.pill

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SelectionConfigData(
    @SerializedName("state")
    @Expose
    val state: String? = null,
    @SerializedName("selected_config")
    @Expose
    val selectedConfig: SelectionConfig? = null,
    @SerializedName("unselected_config")
    @Expose
    val unselectedConfig: SelectionConfig? = null,
    @SerializedName("disabled_config")
    @Expose
    val disabledConfig: SelectionConfig? = null,
) : Serializable
