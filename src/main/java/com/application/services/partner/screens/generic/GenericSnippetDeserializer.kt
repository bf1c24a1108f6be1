package com.application.services.partner.screens.generic

import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.application.services.partner.ui.snippet.model.AccordionSnippetType1Config
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.ui.snippet.model.SimpleImageConfig
import com.application.services.partner.ui.snippet.model.V3ImageTextSnippetDataType12Config
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.ui.snippet.model.formelements.FormElementSelectorActionType1Config
import com.application.services.partner.utils.GsonProvider
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a server snippet: its layout_config, and its payload, found under the key of its snippet
 * type ("snippet_type" in layout_config, else "type") and read as that type's config class. A type
 * with no config class leaves the payload null.
 */
class GenericSnippetDeserializer : JsonDeserializer<GenericSnippetData> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): GenericSnippetData {
        val jsonObject = json?.takeIf { it.isJsonObject }?.asJsonObject
        val gson = GsonProvider.getGson()
        val layoutConfig = jsonObject?.get("layout_config")?.let { gson.fromJson(it, SnippetLayoutConfigData::class.java) }
        val type = layoutConfig?.snippetType?.takeIf { it.isNotBlank() }
            ?: jsonObject?.get("type")?.takeIf { it.isJsonPrimitive }?.asString
        return GenericSnippetData(layoutConfig).apply {
            payload = SNIPPET_TYPES[type]?.let { config -> jsonObject?.get(type)?.let { gson.fromJson(it, config) } }
        }
    }

    companion object {
        /** The config class of each snippet type a generic page may carry. */
        val SNIPPET_TYPES: Map<String?, Class<*>> = mapOf(
            "button" to ZMButtonConfig::class.java,
            "accordion_snippet_type_1" to AccordionSnippetType1Config::class.java,
            "v3_image_text_snippet_type_12" to V3ImageTextSnippetDataType12Config::class.java,
            "simple_image" to SimpleImageConfig::class.java,
            "form_element_selector_action_type_1" to FormElementSelectorActionType1Config::class.java
        )
    }
}
