package com.zomato.ui.lib.organisms.snippets.imagetext.v2type64

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** The v2 image-text snippet, type 64, whose click the form sheet handles. */
class V2ImageTextSnippetType64Data : BaseSnippetData(), RecyclerItemData
