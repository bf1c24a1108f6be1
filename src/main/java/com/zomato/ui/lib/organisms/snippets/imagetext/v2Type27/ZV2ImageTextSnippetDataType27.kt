package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** The v2 image-text snippet, type 27, whose stepper and view clicks the form sheet handles. */
class ZV2ImageTextSnippetDataType27 : BaseSnippetData(), RecyclerItemData
