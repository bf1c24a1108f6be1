/*
 * Turns one snippet's JSON into a SnippetResponseData for a list. deserialize reads the id and the
 * layout config, settles the type, and then hands the object and the type to deserializeJson.
 * deserializeJson finds the type's data class in the shared SNIPPET_TYPES map and has the
 * provider's Gson read the payload into it. Both steps use the Gson that AtomicInitHolder's
 * provider gives, so that provider must be set up before any snippet is read. Without it, the id
 * and type still come through, but the layout and data stay null.
 */
package com.zomato.ui.lib.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.data.action.ActionSheetButtonData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.organisms.separator.textseparator.TextSeparatorData2
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type40.ZV3ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetDataType50
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.ZV3ImageTextSnippetDataType51
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.ZV3ImageTextSnippetDataType60
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type63.V3ImageTextSnippetDataType63
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type66.V3ImageTextSnippetDataType66
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type73.V3ImageTextSnippetDataType73
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type75.V3ImageTextSnippetDataType75
import com.zomato.ui.lib.organisms.snippets.inforail.type16.InfoRailType16Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.ZMultilineTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.textbutton.type5.TextButtonSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.textfield.type5.TextFieldType5Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type11.RatingInfoSnippetData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type14.ZTextSnippetType14Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.TextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TextSnippetType2Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshSnippetType1Data
import java.lang.reflect.Type

/**
 * Reads a server snippet of a list: its id, type (layout_config's snippet type first), layout and data.
 * A kit with its own snippet types extends it and tries them before deserializeJson.
 */
open class SnippetJsonDeserializer : JsonDeserializer<SnippetResponseData> {

    /**
     * Gson calls this wherever it meets a SnippetResponseData once this deserializer is registered
     * for it. typeOfT and context go unused, so the inner parts are read by the provider's Gson
     * and not by the calling Gson's context.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): SnippetResponseData {
        // Anything that is not a JSON object, such as null, an array or a bare string, makes
        // jsonObject null. Every later read then yields null, so the result is a
        // SnippetResponseData whose four fields are null, and no exception is thrown.
        val jsonObject = json?.takeIf { it.isJsonObject }?.asJsonObject
        // Fetched once here and used only for the layout config; deserializeJson asks the provider
        // for its own Gson.
        val gson = AtomicInitHolder.provider?.getGson()
        // The order of the assignments matters: type depends on layoutData, and snippetData
        // depends on type.
        return SnippetResponseData().apply {
            // The id is read only when it is a primitive, so a number becomes its text (42 gives
            // "42"). An object or array id becomes null instead of making asString throw.
            id = jsonObject?.get("id")?.takeIf { it.isJsonPrimitive }?.asString
            // A missing layout_config gives null from get, and Gson returns null for it, so
            // layoutData is null. A layout_config that Gson cannot map to LayoutData throws out of
            // deserialize.
            layoutData = gson?.fromJson(jsonObject?.get("layout_config"), LayoutData::class.java)
            // The layout config's snippetType wins, and the top-level "type" is read only when it
            // is null. Example: top-level "text_snippet_type_2" with a layout snippetType of
            // "text_snippet_type_3" gives "text_snippet_type_3", so the payload is read as
            // TextSnippetType3Data.
            type = layoutData?.snippetType ?: jsonObject?.get("type")?.takeIf { it.isJsonPrimitive }?.asString
            // An overriding deserializeJson sees the same type that ends up in the object. A null
            // return leaves snippetData null, while the id, type and layout are kept.
            snippetData = deserializeJson(jsonObject, type)
        }
    }

    /**
     * The data of a snippet of [type]: its payload (under "data", else under the type's name) read as the type's
     * data class from [SNIPPET_TYPES]; null for a type not registered there.
     */
    open fun deserializeJson(jsonObject: JsonObject?, type: String?): Any? {
        // The type is matched exactly, case and all, so "Text_Snippet_Type_2" finds nothing. A
        // null or unregistered type stops here before any payload is touched.
        val clazz = SNIPPET_TYPES[type] ?: return null
        // The payload comes from "data" first, and only then from a key named like the type, as in
        // {"type":"title_snippet","title_snippet":{…}}. A "data" key holding JSON null is still
        // found here, so the type-named key is not tried, and Gson then reads null.
        val element = jsonObject?.get("data") ?: jsonObject?.get(type) ?: return null
        // With no provider the result is null. A payload whose shape does not fit clazz throws
        // from here up through deserialize, since nothing on this path catches it.
        return AtomicInitHolder.provider?.getGson()?.fromJson(element, clazz)
    }

    /**
     * One map is shared by every instance and subclass. Because the map is public and mutable,
     * more types can be put into it at run time. A put under an existing key replaces the class
     * that deserializeJson uses for that type from then on.
     */
    companion object {
        /**
         * The data class of each snippet type a list may carry: the types the kit's renderers draw, named
         * as the server names its snippets (family, "snippet", type number; v2/v3 cards with their prefix).
         */
        @JvmField
        val SNIPPET_TYPES: MutableMap<String?, Class<*>> = hashMapOf(
            "accordion_snippet_type_8" to AccordionSnippetDataType8::class.java,
            "action_sheet_button" to ActionSheetButtonData::class.java,
            "checkbox_snippet_type_3" to ImageTextCheckBox3Data::class.java,
            "counter_snippet_type_1" to CounterSnippetDataType1::class.java,
            "crystal_type_3" to CrystalSnippetDataType3::class.java,
            "crystal_video_type_1" to CrystalVideoSnippetDataType1::class.java,
            "empty_snippet" to EmptySnippetData::class.java,
            "error_snippet_type_1" to ErrorType1Data::class.java,
            "form_field_type_2" to FormFieldDataType2::class.java,
            "header_snippet_type_11" to HeaderSnippetDataType11::class.java,
            "image_text_snippet_type_13" to ImageTextSnippetDataType13::class.java,
            "image_text_snippet_type_24" to ImageTextSnippetDataType24::class.java,
            "image_text_snippet_type_35" to ImageTextSnippetDataType35::class.java,
            "image_text_snippet_type_40" to ImageTextSnippetDataType40::class.java,
            "info_rail_type_16" to InfoRailType16Data::class.java,
            "multi_line_text_snippet_type_12" to ZMultilineTextSnippetDataType12::class.java,
            "multi_line_text_snippet_type_7" to MultilineTextSnippetDataType7::class.java,
            "pull_to_refresh_snippet_type_1" to PullToRefreshSnippetType1Data::class.java,
            "radio_snippet_type_7" to RadioButtonType7Data::class.java,
            "snippet_header_type_4" to SnippetHeaderType4DataV2::class.java,
            "text_button_snippet_type_5" to TextButtonSnippetType5Data::class.java,
            "text_field_type_5" to TextFieldType5Data::class.java,
            "text_separator" to TextSeparatorData2::class.java,
            "text_snippet_type_11" to RatingInfoSnippetData::class.java,
            "text_snippet_type_13" to TextSnippetType13Data::class.java,
            "text_snippet_type_14" to ZTextSnippetType14Data::class.java,
            "text_snippet_type_15" to TextSnippetType15Data::class.java,
            "text_snippet_type_2" to TextSnippetType2Data::class.java,
            "text_snippet_type_3" to TextSnippetType3Data::class.java,
            "text_snippet_type_9" to TextSnippetType9Data::class.java,
            "text_view_snippet" to ZTextViewSnippetData::class.java,
            "ticket_snippet_type_8" to TicketSnippetType8Data::class.java,
            "title_snippet" to TitleRvData::class.java,
            "transaction_snippet" to TransactionItemData::class.java,
            "v2_image_text_snippet_type_13" to V2ImageTextSnippetDataType13::class.java,
            "v2_image_text_snippet_type_79" to V2ImageTextSnippetType79Data::class.java,
            "v3_image_text_snippet_type_12" to ZV3ImageTextSnippetDataType12::class.java,
            "v3_image_text_snippet_type_15" to V3ImageTextSnippetDataType15::class.java,
            "v3_image_text_snippet_type_22" to V3ImageTextSnippetDataType22::class.java,
            "v3_image_text_snippet_type_24" to V3ImageTextSnippetDataType24::class.java,
            "v3_image_text_snippet_type_25" to ZV3ImageTextSnippetDataType25::class.java,
            "v3_image_text_snippet_type_30" to V3ImageTextSnippetDataType30::class.java,
            "v3_image_text_snippet_type_32" to ZV3ImageTextSnippetDataType32::class.java,
            "v3_image_text_snippet_type_38" to V3ImageTextSnippetDataType38::class.java,
            "v3_image_text_snippet_type_40" to ZV3ImageTextSnippetDataType40::class.java,
            "v3_image_text_snippet_type_42" to ZV3ImageTextSnippetDataType42::class.java,
            "v3_image_text_snippet_type_43" to V3ImageTextSnippetDataType43::class.java,
            "v3_image_text_snippet_type_50" to V3ImageTextSnippetDataType50::class.java,
            "v3_image_text_snippet_type_51" to ZV3ImageTextSnippetDataType51::class.java,
            "v3_image_text_snippet_type_54" to V3ImageTextSnippetDataType54::class.java,
            "v3_image_text_snippet_type_60" to ZV3ImageTextSnippetDataType60::class.java,
            "v3_image_text_snippet_type_63" to V3ImageTextSnippetDataType63::class.java,
            "v3_image_text_snippet_type_66" to V3ImageTextSnippetDataType66::class.java,
            "v3_image_text_snippet_type_73" to V3ImageTextSnippetDataType73::class.java,
            "v3_image_text_snippet_type_75" to V3ImageTextSnippetDataType75::class.java,
            "video_snippet_type_4" to VideoSnippetType4Data::class.java,
            "video_snippet_type_7" to VideoSnippetDataType7::class.java,
        )
    }
}
