package com.application.services.partner.ui.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A multi-line text snippet of a server bottom sheet; its header is the top container. */
class MultiLineTextSnippetType2Data(
    @Expose @SerializedName("top_container") val topContainerData: MultilineTextSnippetTopContainerData? = null
)
