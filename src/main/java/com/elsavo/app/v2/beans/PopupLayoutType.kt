package com.elsavo.app.v2.beans

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

/** How a server popup is laid out, as its layout config's type names it ("NORMAL"; any other type keeps the card). */
@JsonAdapter(PopupLayoutType.Deserializer::class)
sealed class PopupLayoutType {

    /** A plain sheet: no card border or margins. */
    object Normal : PopupLayoutType()

    /** The default card. */
    object Card : PopupLayoutType()

    class Deserializer : JsonDeserializer<PopupLayoutType> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): PopupLayoutType =
            if (json?.takeIf { it.isJsonPrimitive }?.asString.equals("NORMAL", ignoreCase = true)) Normal else Card
    }
}

/** A server popup's layout: its [layoutType]. */
data class PopupLayoutConfig(
    @SerializedName("LayoutType") val layoutType: PopupLayoutType? = null,
)
