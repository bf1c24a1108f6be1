package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/** The answer to a sign-up document's upload (`NetworkConstants.Urls.UPLOAD_DOCUMENT`): the stored images. */
data class DocumentUploadPOJO(
    @SerializedName("response") val response: Response? = null
) {
    data class Response(@SerializedName("images") val images: List<Image>? = null)

    data class Image(@SerializedName("url") val url: String? = null)
}
