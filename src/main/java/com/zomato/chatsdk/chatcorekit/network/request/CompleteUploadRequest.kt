package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.SerializedName

/** Body of user/media/completeUpload: the uploaded files a media message carries. */
data class CompleteUploadRequest(
    @SerializedName("media") val listOfMedia: List<Any>?,
    @SerializedName("client_data_id") val clientDataId: String? = null,
)
