package com.zomato.ui.lib.organisms.snippets.textsnippet.type7

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** Text snippet type 7 from the server; its stepper hands it to the listener. */
class TextSnippetType7Data : BaseSnippetData(), RecyclerItemData
