/*
 * Holds one lazily created Gson with HTML escaping turned off, shared by both functions. It is
 * used to parse JSON objects into maps and to build JSON request bodies for API calls. The
 * instance is built from GsonBuilderFactory on first use.
 */
package com.application.services.partner.utils

import com.application.services.uikit.utils.ApiCallActionData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zomato.commons.helpers.EncodingUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

object JsonUtils {
    
    val gsonLazy : Lazy<Gson> = lazy(GsonBuilderFactory.gsonFactory)

    object GsonBuilderFactory {
        
        val gsonFactory : ()->Gson = {
            GsonBuilder().apply {
                // Keeps characters such as <, > and = literal in the output instead of writing
                // them as unicode escapes.
                disableHtmlEscaping()
            }.create()
        }
    }

    fun parseMap(jsonString: String?) : Map<String, Any> {
        return if (jsonString.isNullOrBlank()) {
            emptyMap()
        } else {
            // Parsing into a LinkedHashMap keeps the key order of the JSON. Values use Gson's
            // default types, so numbers come back as Double.
            gsonLazy.value.fromJson(jsonString, LinkedHashMap<String, Any>().javaClass) ?: emptyMap()
        }
    }

    fun buildRequestBody(data: ApiCallActionData?): RequestBody {
        if (data == null) {
            return JSONObject("{}")
                .toString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }

        // A blank postbackParams is treated the same as a missing one, so both send an empty JSON
        // object.
        val postbackParams = data.postbackParams?.takeIf { it.isNotBlank() }

        val jsonString = postbackParams?.let {
            val encodedParams = EncodingUtils.encode(it)
            // The encoded params go under the single key postback_params, giving a body of the
            // form {"postback_params": encoded}.
            val map = mutableMapOf("postback_params" to encodedParams)
            gsonLazy.value.toJson(map)
        } ?: JSONObject("{}").toString()

        return jsonString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }
}
