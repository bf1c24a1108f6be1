/*
 * Holds the restaurant id, read by Gson from res_id, for a restaurant page refresh action.
 */
package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RefreshResPageV2ActionData(
    @Expose
    @SerializedName("res_id")
    private val resId: String? = null
) : Serializable
