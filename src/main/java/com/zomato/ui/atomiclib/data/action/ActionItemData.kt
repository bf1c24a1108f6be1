package com.zomato.ui.atomiclib.data.action

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * A server click action: its type ("deeplink", "dismiss_page", ...) and the data that type carries, read as the
 * class registered for the type in [ACTION_TYPES] (left as plain JSON values for a type not registered there).
 */
@JsonAdapter(ActionItemData.TypedDataFactory::class)
open class ActionItemData @JvmOverloads constructor(
    @Expose @SerializedName("type") var actionType: String? = null,
    @Expose @SerializedName("data") var actionData: Any? = null
) : BaseTrackingData(), Serializable {
    /** The action's id, which names what it acts on (the list a show-more button opens, ...). */
    @Expose @SerializedName("action_id") var actionId: String? = null

    /** Reads an action field by field, then its "data" as its type's class. */
    class TypedDataFactory : TypeAdapterFactory {
        override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
            val fields = gson.getDelegateAdapter(this, type)
            return object : TypeAdapter<T>() {
                override fun write(out: JsonWriter, value: T?) = fields.write(out, value)

                override fun read(reader: JsonReader): T? {
                    val json = JsonParser.parseReader(reader)
                    val action = fields.fromJsonTree(json)
                    (action as? ActionItemData)?.let { item ->
                        val data = json.asJsonObject.get("data")
                        ACTION_TYPES[item.actionType]?.takeIf { data != null && !data.isJsonNull }
                            ?.let { item.actionData = gson.fromJson(data, it) }
                    }
                    return action
                }
            }
        }
    }

    companion object {
        /** The data class of each action type; the kits that run actions register theirs at the app's start. */
        @JvmField
        val ACTION_TYPES: MutableMap<String?, Class<*>> = HashMap()
    }
}
