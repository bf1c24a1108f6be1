package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/**
 * A snippet whose data is a list of items, shown one after the other with the separator between them; a list
 * shown as a carousel may carry its own title, text under it and background colour.
 */
open class SnippetItemListResponse(
    var items: List<RecyclerItemData>? = null,
    var separator: SnippetConfigSeparatorType? = null
) : Serializable {
    @Expose @SerializedName("title")
    var title: TextData? = null

    @Expose @SerializedName("subtitle")
    var text: TextData? = null

    @Expose @SerializedName("bg_color")
    var bgColor: ColorData? = null
}
