package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.deserializers.ZiaOptionContentDeserializer
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

// The bot's message bodies and their parts.

/** A bot question: its [title], the [options] to answer with and an optional picture or video ([media]). */
data class ZiaMessageBody(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("options") val options: List<ZiaOption>? = null,
    @SerializedName("media") val media: ChatItemContent? = null,
) : Serializable

/** One answer of a bot question: its text and what it shows besides (a [TableDataResponse] or a TextData). */
data class ZiaOption(
    @SerializedName("text") val text: String? = null,
    @SerializedName("content") @JsonAdapter(ZiaOptionContentDeserializer::class) val content: Any? = null,
) : Serializable

/** A table an option shows: a title over key-value rows. */
data class TableDataResponse(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("items") val items: List<TableRowResponse>? = null,
) : Serializable

data class TableRowResponse(
    @SerializedName("key") val key: TextData? = null,
    @SerializedName("value") val value: TextData? = null,
) : Serializable

/** A bot card that keeps its state across a flow ([flowId]): its content and an optional picture or video. */
data class ZiaStatefulMessageBody(
    @SerializedName("flow_id") val flowId: Number? = null,
    @SerializedName("content") val content: ZiaStatefulContent? = null,
    @SerializedName("media") val media: ChatItemContent? = null,
) : Serializable

/** The flow step ([nodeId]) a stateful card stands at and its card. */
data class ZiaStatefulContent(
    @SerializedName("node_id") val nodeId: String? = null,
    @SerializedName("card_data") val cardData: ZiaCardResponse? = null,
) : Serializable

/** A stateful card: its texts, its interactive items and its buttons. */
data class ZiaCardResponse(
    @SerializedName("texts") val texts: List<TextData>? = null,
    @SerializedName("items_container") val itemsContainer: ZiaItemsContainer? = null,
    @SerializedName("buttons") val buttons: List<ButtonResponse>? = null,
) : Serializable

/** A card's interactive items, shown when [visibility] is "visible". */
data class ZiaItemsContainer(
    @SerializedName("visibility") val visibility: String? = null,
    @SerializedName("items") val items: List<ZiaItemResponse>? = null,
) : Serializable

/** One interactive item of a card: how it is answered ([type]: "normal", "textBox", "stepper", "radio"), its ids and data. */
data class ZiaItemResponse(
    @SerializedName("type") val type: String? = null,
    @SerializedName("id") val id: Number? = null,
    @SerializedName("entry_id") val entryId: String? = null,
    @SerializedName("data") val data: ZiaItemData? = null,
) : Serializable

/** An item's texts, extra items, buttons and the entry its answer fills. */
data class ZiaItemData(
    @SerializedName("texts") val texts: List<TextData>? = null,
    @SerializedName("items") val items: List<SnippetResponseData>? = null,
    @SerializedName("buttons") val buttons: List<ButtonResponse>? = null,
    @SerializedName("entry_data") val entryData: ZiaEntryData? = null,
) : Serializable

/** The entry an answer fills and its settings (a [StepperData] for a stepper). */
data class ZiaEntryData(
    @SerializedName("key") val key: String? = null,
    @SerializedName("config") val config: StepperData? = null,
) : Serializable

/** A stepper entry's upper bound. */
data class StepperData(
    @SerializedName("max_value") val maxValue: Int? = null,
) : Serializable
