/*
 * Gson model of an upload view: text configs for the title, preview action and footnote, a
 * background, and upload limits held in meta.
 */
package com.application.services.partner.ui.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UploadViewData(
    @Expose @SerializedName("title") val title: ZMTextConfig?,
    @Expose @SerializedName("preview_action_text") val previewActionText: ZMTextConfig?,
    @Expose @SerializedName("footnote") val footnote: ZMTextConfig?,
    @Expose @SerializedName("background") val background: ZMBgConfig?,
    @Expose @SerializedName("meta") val meta: UploadViewMetaData?,
)
