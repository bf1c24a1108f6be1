package com.zomato.ui.lib.organisms.snippets.loadmore.type1

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** Load-more snippet type 1 from the server; reaching it asks the listener for the next page. */
class LoadMoreSnippetDataType1 : BaseSnippetData(), RecyclerItemData
