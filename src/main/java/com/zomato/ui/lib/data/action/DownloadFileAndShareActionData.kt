package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A "download_and_share" action: the file at [url] is downloaded as [fileName], then shared when [shouldShare]. */
class DownloadFileAndShareActionData(
    @Expose @SerializedName("url") val url: String? = null,
    @Expose @SerializedName("file_name") val fileName: String? = null,
    @Expose @SerializedName("mime_type") val mimeType: String? = null,
    @Expose @SerializedName("should_share") var shouldShare: Boolean? = null
) : Serializable
