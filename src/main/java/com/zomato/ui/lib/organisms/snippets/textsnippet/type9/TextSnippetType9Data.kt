package com.zomato.ui.lib.organisms.snippets.textsnippet.type9

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** Text snippet type 9 (a rating) from the server. */
class TextSnippetType9Data : BaseSnippetData(), RecyclerItemData
