package com.zomato.ui.lib.organisms.snippets.imagetext.v2type48

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** The v2 image-text snippet, type 48. */
class V2ImageTextSnippetDataType48 : BaseSnippetData(), RecyclerItemData
