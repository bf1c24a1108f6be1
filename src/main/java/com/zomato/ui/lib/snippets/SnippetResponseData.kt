package com.zomato.ui.lib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.utils.SnippetJsonDeserializer
import java.io.Serializable

/**
 * One server snippet of a list: its id, its type, how it is laid out and its data, which the parser
 * that reads the list ([SnippetJsonDeserializer], or a kit's own subclass of it) fills from the type.
 */
@JsonAdapter(SnippetJsonDeserializer::class)
open class SnippetResponseData : Serializable {
    @Expose @SerializedName("id")
    var id: String? = null

    @Expose @SerializedName("type")
    var type: String? = null

    @Expose @SerializedName("layout_config")
    var layoutData: LayoutData? = null

    var snippetData: Any? = null
}
