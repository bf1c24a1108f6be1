package com.zomato.ui.lib.organisms.snippets.imagetext.v3type49

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** Image-text snippet v3 type 49, handed whole to its listener. */
class V3ImageTextSnippetDataType49 : BaseSnippetData(), RecyclerItemData, Serializable
