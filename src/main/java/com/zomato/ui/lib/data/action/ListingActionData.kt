package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

/** The data of an action that opens a listing page: the page's call, its header and whether it is the v18 page. */
class ListingActionData(
    @Expose @SerializedName("api_data") val apiCallData: ApiCallActionData? = null,
    @Expose @SerializedName("header") val headerData: HeaderData? = null,
    @Expose @SerializedName("is_v18") val isV18: Boolean? = null
) : Serializable
