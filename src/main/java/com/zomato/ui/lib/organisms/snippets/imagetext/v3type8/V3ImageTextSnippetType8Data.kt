package com.zomato.ui.lib.organisms.snippets.imagetext.v3type8

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** The v3 image-text snippet, type 8. */
class V3ImageTextSnippetType8Data : BaseSnippetData(), RecyclerItemData
