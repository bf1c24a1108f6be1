/*
 * Builds a BottomSheetSnippet from a JSON object by reading each known key on its own with the
 * shared Gson instance instead of the supplied context. It then settles the snippet type and
 * attaches the parsed attributes.
 */
package com.application.services.partner.ui.snippet

import com.application.services.partner.ui.snippet.model.MultiLineTextSnippetType2Data
import com.application.services.partner.ui.snippet.model.RadioSnippetType1
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.ui.snippet.model.clickaction.BottomSheetSnippet
import com.application.services.partner.utils.GsonProvider
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class BottomSheetSnippetDeserializer : JsonDeserializer<BottomSheetSnippet> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BottomSheetSnippet {
        // A null json leaves jsonObject null, so every field below reads as null.
        val jsonObject = json?.asJsonObject
        val gson = GsonProvider.getGson()
        val type = jsonObject?.get("type")?.let {
            gson.fromJson(it, String::class.java)
        }
        val layoutConfig = jsonObject?.get("layout_config")?.let {
            gson.fromJson(it, SnippetLayoutConfigData::class.java)
        }
        // A missing key passes null to fromJson, which returns null instead of throwing.
        val radioSnippetType1 = gson.fromJson(jsonObject?.get("radio_snippet_type_1"), RadioSnippetType1::class.java)
        val multiLineTextSnippetType2 = gson.fromJson(jsonObject?.get("multi_line_text_snippet_type_2"), MultiLineTextSnippetType2Data::class.java)

        // A blank or missing top-level type falls back to layout_config's type. For example,
        // "type": "" with a layout type "x" yields "x".
        val finalType = type?.takeIf { it.isNotBlank() } ?: layoutConfig?.type

        return BottomSheetSnippet(type = finalType, layoutConfig, radioSnippetType1, multiLineTextSnippetType2).apply {
            // Attributes are parsed with the same finalType given to the constructor, so both
            // agree on the type.
            attributes = SnippetAttributeParser.parseAttributes(jsonObject, finalType)
        }
    }
}
