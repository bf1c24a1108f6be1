package com.application.services.partner.ui.snippet.model.clickaction

import com.application.services.partner.ui.snippet.model.MultiLineTextSnippetType2Data
import com.application.services.partner.ui.snippet.model.RadioSnippetType1
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One snippet of a server bottom sheet: its type, layout config and the config its type carries. */
class BottomSheetSnippet(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("layout_config") val layoutConfig: SnippetLayoutConfigData? = null,
    @Expose @SerializedName("radio_snippet_type_1") val radioSnippetType1: RadioSnippetType1? = null,
    @Expose @SerializedName("multi_line_text_snippet_type_2") val multiLineTextSnippetType2: MultiLineTextSnippetType2Data? = null,
    @Expose @SerializedName("checkbox_snippet_type_1") val checkboxSnippetType1: CheckboxSnippetType1? = null,
) {
    /** The snippet's own fields under the key its type names, as the deserializer reads them. */
    var attributes: JsonObject? = null

    /** The snippet's config, the one its type names. */
    val payload: Any? get() = radioSnippetType1 ?: multiLineTextSnippetType2 ?: checkboxSnippetType1
}
