package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** Multiline text type 7 from the server; its two buttons hand it to the listener. */
class MultilineTextSnippetDataType7 : BaseSnippetData(), RecyclerItemData
