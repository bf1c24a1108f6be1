package com.zomato.ui.lib.organisms.snippets.share.type1

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** Share snippet type 1 from the server. */
class ShareSnippetType1Data : BaseSnippetData(), RecyclerItemData, Serializable
