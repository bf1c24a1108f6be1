package com.zomato.ui.lib.organisms.snippets.tips.type5

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** Tips snippet type 5 (the post-order tipper) from the server; its expanding hands it to the listener. */
class TipsSnippetDataType5 : BaseSnippetData(), RecyclerItemData
