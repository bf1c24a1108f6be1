package com.zomato.ui.lib.organisms.snippets.imagetext.v2type77

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** Image-text snippet v2 type 77, handed whole to its listener. */
class ZV2ImageTextSnippetDataType77 : BaseSnippetData(), RecyclerItemData, Serializable
