package com.zomato.ui.lib.organisms.snippets.imagetext.v3type68

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** The v3 image-text snippet, type 68. */
class V3ImageTextSnippetDataType68 : BaseSnippetData(), RecyclerItemData
