package com.zomato.ui.lib.organisms.snippets.textsnippet.type20

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** Text snippet type 20 from the server; a tap hands it to the listener. */
class TextSnippetType20Data : BaseSnippetData(), RecyclerItemData
