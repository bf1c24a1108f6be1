/*
 * Gson deserializer for payments page snippets. It reads the shared fields of a snippet object and
 * settles its type. For the five payment types it decodes the payload into a payments data class;
 * for any other type it uses the inherited deserializeJson. Every read goes through the Gson from
 * AtomicInitHolder.provider, so each field comes back null when no provider is set.
 */
package payments.zomato.paymentkit.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.utils.SnippetJsonDeserializer

import java.lang.reflect.Type

import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5Data

class PaymentsSnippetJsonDeserializer : SnippetJsonDeserializer() {

    /**
     * Returns null when the type is not a payment type, when the object has neither payload key,
     * or when no Gson provider is set; null lets the caller fall back to the generic deserializer.
     */
    private fun deserializePaymentsJsonSnippet(jsonObject: JsonObject?, type: String?): Any? {

        val clazz: Class<*>? = when (type) {
            LayoutTypes.PAYMENTS_SNIPPET_TYPE_1 -> PaymentSnippetType1Data::class.java
            LayoutTypes.PAYMENTS_SNIPPET_TYPE_2 -> PaymentSnippetType2Data::class.java
            LayoutTypes.PAYMENTS_SNIPPET_TYPE_3 -> PaymentSnippetType3Data::class.java
            LayoutTypes.PAYMENTS_SNIPPET_TYPE_4 -> PaymentSnippetType4Data::class.java
            LayoutTypes.PAYMENTS_SNIPPET_TYPE_5 -> PaymentSnippetType5Data::class.java
            else -> null
        }

        if (clazz == null) {
            return null
        }

        // Snippet payload lives under "data", falling back to a key named after the type
        val element = jsonObject?.get("data") ?: jsonObject?.get(type) ?: return null

        return AtomicInitHolder.provider?.getGson()?.fromJson(element, clazz)

    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): PaymentsSnippetResponseData {
        val jsonObject: JsonObject? = json?.asJsonObject

        val layoutData = AtomicInitHolder.provider?.getGson()?.fromJson(jsonObject?.get("layout_config"), LayoutData::class.java)

        var type: String? = AtomicInitHolder.provider?.getGson()?.fromJson(jsonObject?.get("type"), String::class.java)

        val snippetConfig = AtomicInitHolder.provider?.getGson()?.fromJson(jsonObject?.get("snippet_config"), SnippetConfig::class.java)

        val loadMoreConfig = AtomicInitHolder.provider?.getGson()?.fromJson(jsonObject?.get("load_more_config"), LoadMoreConfig::class.java)

        val id: String? = AtomicInitHolder.provider?.getGson()?.fromJson(jsonObject?.get("id"), String::class.java)

        val response = PaymentsSnippetResponseData().apply {
            this.id = id
            this.layoutData = layoutData
            // The layout config's snippet type overrides the top-level type, e.g. type "x" with
            // layout_config snippetType "payment_snippet_type_2" becomes the latter. The bare type
            // is the local variable, which shadows the receiver's property, so the next line
            // copies it over.
            type = layoutData?.snippetType ?: type
            this.type = type
            // Payment types decode to their own class; any other type, or a payment decode that
            // returns null, goes to the inherited deserializeJson.
            snippetData = (deserializePaymentsJsonSnippet(json?.asJsonObject, type) ?: deserializeJson(json?.asJsonObject, type))
            this.snippetConfig = snippetConfig
            this.loadMoreConfig = loadMoreConfig
        }

        return response
    }
}
