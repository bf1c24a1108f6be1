package com.zomato.ui.lib.organisms.snippets.timeline

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The JSON object this text holds, as a map; empty when the text is null or holds no JSON object. */
fun String?.toHashMap(): HashMap<String, Any?> {
    this ?: return HashMap()
    return runCatching {
        Gson().fromJson<HashMap<String, Any?>>(this, object : TypeToken<HashMap<String, Any?>>() {}.type)
    }.getOrNull() ?: HashMap()
}
