package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** The action snippet, type 3: a list row that always gets a separator. */
class ActionSnippetType3Data : BaseSnippetData(), RecyclerItemData
