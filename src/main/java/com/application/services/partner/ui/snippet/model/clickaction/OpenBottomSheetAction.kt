package com.application.services.partner.ui.snippet.model.clickaction

import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A click that opens a server-described bottom sheet: its title, snippets and buttons. */
class OpenBottomSheetAction(
    @Expose @SerializedName("page_title") val pageTitle: ZMTextConfig? = null,
    @Expose @SerializedName("closeable") val closeable: Boolean? = null,
    @Expose @SerializedName("snippets") val snippets: List<BottomSheetSnippet?>? = null,
    @Expose @SerializedName(value = "primary_button", alternate = ["bottom_button"]) val primaryButton: ZMButtonConfig? = null,
    @Expose @SerializedName("secondary_button") val secondaryButton: ZMButtonConfig? = null,
    @Expose @SerializedName("extra_data") val extraData: Map<String, String>? = null,
    @Expose @SerializedName("button_orientation") val buttonOrientation: String? = null,
    @Expose @SerializedName("bottom_text") val bottomText: ZMTextConfig? = null,
)
