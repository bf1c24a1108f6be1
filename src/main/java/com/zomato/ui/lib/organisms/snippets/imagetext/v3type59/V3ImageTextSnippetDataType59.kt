package com.zomato.ui.lib.organisms.snippets.imagetext.v3type59

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** Image-text snippet v3 type 59, handed whole to its listener. */
class V3ImageTextSnippetDataType59 : BaseSnippetData(), RecyclerItemData, Serializable
