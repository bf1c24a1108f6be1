package com.zomato.ui.lib.organisms.snippets.progress.type3

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** Progress snippet type 3 from the server; its cancel button hands it to the listener. */
class ProgressSnippetDataType3 : BaseSnippetData(), RecyclerItemData
