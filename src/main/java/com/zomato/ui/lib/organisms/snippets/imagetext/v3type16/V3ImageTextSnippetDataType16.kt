package com.zomato.ui.lib.organisms.snippets.imagetext.v3type16

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** Image-text snippet v3 type 16, handed whole to its listener when its button is tapped. */
class V3ImageTextSnippetDataType16 : BaseSnippetData(), RecyclerItemData, Serializable
