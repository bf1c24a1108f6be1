package com.zomato.ui.lib.data.textfield

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.zomato.ui.lib.data.PhoneNumberData
import java.io.Serializable
import java.lang.reflect.Type

/**
 * One input of a server form: its id, its type ("textbox", "phone_number") and the field's data, parsed by the
 * type; a type the kit doesn't know keeps no data.
 */
@JsonAdapter(FormFieldItem.Deserializer::class)
class FormFieldItem(
    val id: String? = null,
    val type: String? = null,
    val data: Any? = null,
    val enabled: Boolean? = null
) : Serializable {

    class Deserializer : JsonDeserializer<FormFieldItem> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): FormFieldItem? {
            val obj = json.takeIf { it.isJsonObject }?.asJsonObject ?: return null
            val type = obj.get("type")?.takeIf { it.isJsonPrimitive }?.asString
            val data: Any? = when (type) {
                "textbox" -> context.deserialize<TextFieldData>(obj.get("data"), TextFieldData::class.java)
                "phone_number" -> context.deserialize<PhoneNumberData>(obj.get("data"), PhoneNumberData::class.java)
                else -> null
            }
            val id = obj.get("id")?.takeIf { it.isJsonPrimitive }?.asString
            val enabled = obj.get("enabled")?.takeIf { it.isJsonPrimitive }?.asBoolean
            return FormFieldItem(id, type, data, enabled)
        }
    }
}
