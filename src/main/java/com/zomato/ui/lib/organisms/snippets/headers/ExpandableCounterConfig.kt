/*
 * Pairs the counter content for the collapsed and the expanded header state, each read from its
 * own JSON key and null when that key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ExpandableCounterConfig(
    @Expose @SerializedName("collapsed_state_data") private val collapsedStateData: CounterTextSwitcherData? = null,
    @Expose @SerializedName("expanded_state_data") private val expandedStateData: CounterTextSwitcherData? = null
): Serializable
