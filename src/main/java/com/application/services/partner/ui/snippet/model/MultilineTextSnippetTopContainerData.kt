package com.application.services.partner.ui.snippet.model

import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The header of a multi-line text snippet: an image, a text and a title under it, on its background. */
class MultilineTextSnippetTopContainerData(
    @Expose @SerializedName(value = "image", alternate = ["image_config"]) val imageConfig: ZMImageConfig? = null,
    @Expose @SerializedName(value = "text", alternate = ["title"]) val textConfig: ZMTextConfig? = null,
    @Expose @SerializedName(value = "subtitle", alternate = ["description"]) val titleConfig: ZMTextConfig? = null
) : BaseSnippetConfig()
