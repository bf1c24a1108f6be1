/*
 * Holds a server media item whose payload class depends on its "type" field. The Gson adapter
 * reads "type" first, then parses "data" as ImageData for "image" or NetworkVideoData for "video".
 */
package com.zomato.ui.lib.data.media

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable
import java.lang.reflect.Type

/** A server media item: an image ("image") or a video ("video"), parsed by its type. */
@JsonAdapter(Media.Deserializer::class)
data class Media(
    @Expose @SerializedName("type") val mediaType: String? = null,
    @Expose @SerializedName("data") val mediaData: Serializable? = null
) : Serializable {

    class Deserializer : JsonDeserializer<Media> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Media? {
            // Anything but a JSON object yields null instead of a Media.
            val obj = json.takeIf { it.isJsonObject }?.asJsonObject ?: return null
            val type = obj.get("type")?.takeIf { it.isJsonPrimitive }?.asString
            val data = obj.get("data")
            // Any other or missing type, such as "gif", keeps the type string but leaves mediaData
            // null, so callers must check both fields.
            val mediaData: Serializable? = when (type) {
                "image" -> context.deserialize<ImageData>(data, ImageData::class.java)
                "video" -> context.deserialize<NetworkVideoData>(data, NetworkVideoData::class.java)
                else -> null
            }
            return Media(type, mediaData)
        }
    }
}
