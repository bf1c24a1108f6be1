package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** An empty spacer snippet: a row with nothing to show, which the separator rules skip past. */
class EmptySnippetData : BaseSnippetData(), RecyclerItemData
