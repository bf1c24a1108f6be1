/*
 * Holds only a res_id string, read by Gson, for a restaurant page refresh, and is
 * Java-serializable.
 */
package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RestaurantPageRefreshData(

    @Expose
    @SerializedName("res_id")
    private val resId: String? = null

) : Serializable
