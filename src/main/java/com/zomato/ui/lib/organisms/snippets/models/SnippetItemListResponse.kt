package com.zomato.ui.lib.organisms.snippets.models

import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** A snippet whose data is a list of items, shown one after the other with the separator between them. */
open class SnippetItemListResponse(
    var items: List<RecyclerItemData>? = null,
    var separator: SnippetConfigSeparatorType? = null
) : Serializable
