package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An action that shows ("visible") or takes down the banner over the input that a send leaves, with the banner's data. */
data class ChatVisibilityData(
    @SerializedName("visibility") val visibility: String? = null,
    @SerializedName("banner_data") val bannerData: ChatLinkActionData? = null,
) : Serializable
