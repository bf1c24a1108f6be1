/*
 * Models a fetched instructions screen made of postback params, a header, a location header,
 * snippet items, a footer and a bottom button. Gson maps each field from its JSON key, and every
 * field is nullable, so missing keys stay null. Container matches a payload that wraps this object
 * under a response key.
 */
package com.zomato.android.zcommons.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.organisms.snippets.icontext.ZIconTextSnippetType1Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

open class InstructionsFetchResponse(
        @Expose @SerializedName("postback_params") private val postbackParams: String? = null,
        @Expose @SerializedName("header_data") private val header: HeaderData? = null,
        @Expose @SerializedName("location_header_data") private val locationHeaderData: ZIconTextSnippetType1Data ? = null,
        @Expose @SerializedName("items") private val items: List<SnippetResponseData> ? = null,
        @Expose @SerializedName("footer_data") private val footerData: SnippetResponseData? = null,
        @Expose @SerializedName("bottom_button") private val bottomButton: ButtonData? = null
): Serializable {

    /**
     * Has no constructor parameters, so Gson can create it directly and then set response by
     * reflection.
     */
    class Container : Serializable {
        @Expose
        @SerializedName("response")
        private var response: InstructionsFetchResponse? = null
    }
}
