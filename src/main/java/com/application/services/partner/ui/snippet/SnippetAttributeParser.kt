package com.application.services.partner.ui.snippet

import com.google.gson.JsonObject

/** Reads a server snippet's attributes: the object under the key its type names. */
object SnippetAttributeParser {

    /** The object under [type] in [json]; null when either is absent or the value is not an object. */
    fun parseAttributes(json: JsonObject?, type: String?): JsonObject? {
        if (json == null || type.isNullOrBlank()) return null
        return json.get(type)?.takeIf { it.isJsonObject }?.asJsonObject
    }
}
