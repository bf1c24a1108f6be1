package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** A tag of tag layout type 1 from the server; a tap hands it to the listener. */
class TagLayoutItemDataType1 : BaseSnippetData(), RecyclerItemData
