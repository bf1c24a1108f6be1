package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The data of a deeplink action: the URL to open and where the tap came from. */
class UrlActionData(
    @Expose @SerializedName("url") val url: String? = null,
    @Expose @SerializedName("click_source") var clickSource: Int? = null
) : Serializable
