package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** A tag of tag layout type 3 from the server; its action and Nitro taps hand it to the listener. */
class TagLayoutItemDataType3 : BaseSnippetData(), RecyclerItemData
