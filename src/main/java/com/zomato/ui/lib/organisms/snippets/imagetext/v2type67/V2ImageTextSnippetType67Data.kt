package com.zomato.ui.lib.organisms.snippets.imagetext.v2type67

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data

/** A page of image-text v2 type 67's pager: its cards (v2 type 68) and the width the sheet gives it. */
class V2ImageTextSnippetType67Data(
    @Expose @SerializedName("items") val subItems: List<V2ImageTextSnippetType68Data>? = null
) : BaseSnippetData(), RecyclerItemData {
    /** The page's width in pixels when a pager sizes it; null leaves the layout's own width. */
    var itemWidth: Int? = null
}
