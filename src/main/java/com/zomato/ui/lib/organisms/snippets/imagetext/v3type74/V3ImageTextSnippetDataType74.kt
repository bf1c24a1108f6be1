package com.zomato.ui.lib.organisms.snippets.imagetext.v3type74

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** Image-text snippet v3 type 74, handed whole to its listener. */
class V3ImageTextSnippetDataType74 : BaseSnippetData(), RecyclerItemData, Serializable
